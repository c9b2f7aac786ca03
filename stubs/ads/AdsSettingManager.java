// Stand-in for the ads SDK's settings manager: initialisation state, its status and the listeners waiting for it.
package ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object lock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    /** Listeners waiting for initialisation; each is called once, then dropped. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public InitializationStatus status;
    public AdService service;

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getStatus() {
        return status;
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new AdService();
        }
    }

    /** The stand-in SDK's version. */
    public String getVersion() {
        return "1.0.1";
    }
}
