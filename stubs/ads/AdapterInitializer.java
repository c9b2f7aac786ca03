// Stand-in for the ads SDK's mediation adapter initialiser; there are no adapters here.
package ads;

import android.content.Context;

public final class AdapterInitializer {
    public static AdapterInitializer instance;

    public void initialize(Context context, String settings) {
    }
}
