// Stand-in for the ads SDK's handlers: the main thread's.
package ads;

import android.os.Handler;
import android.os.Looper;

public final class AdHandlers {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
