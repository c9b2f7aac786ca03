// Stand-in for the ads SDK's posted callback: hands the manager's status to the listener.
package ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SettingManagerTask implements Runnable {
    public final AdsSettingManager manager;
    public final OnInitializationCompleteListener listener;
    public final int kind;

    public SettingManagerTask(AdsSettingManager manager, OnInitializationCompleteListener listener, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.getStatus());
    }
}
