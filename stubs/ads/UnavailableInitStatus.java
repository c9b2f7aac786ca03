// Stand-in for the ads SDK's status when initialisation is unavailable for the session.
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class UnavailableInitStatus extends InitializationStatus {
    public final AdsSettingManager manager;

    public UnavailableInitStatus(AdsSettingManager manager) {
        this.manager = manager;
    }
}
