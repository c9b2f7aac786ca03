// Stand-in for the ads SDK's in-stream ad: a local object reached through its binder.
package ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class InstreamAd implements IInterface {
    private final Binder binder = new Binder();

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
