// Stand-in for the ads SDK's status when initialisation is unavailable for the session.
package ads;

public final class UnavailableInitStatus extends d2.a_2 {
    public final AdsSettingManager manager;

    public UnavailableInitStatus(AdsSettingManager manager) {
        this.manager = manager;
    }
}
