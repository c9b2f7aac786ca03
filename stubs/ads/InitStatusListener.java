// Stand-in for the ads SDK's initialisation callback: marks the manager initialised and calls each waiting listener once.
package ads;

import java.util.ArrayList;

public final class InitStatusListener {
    public final AdsSettingManager manager;

    public InitStatusListener(AdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized(d2.a_2 status) {
        ArrayList<d2.b_2> waiting;
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            manager.status = status;
            waiting = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (d2.b_2 listener : waiting) {
            listener.a(status);
        }
    }
}
