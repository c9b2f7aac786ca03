// Stand-in for the ads SDK's posted callback: hands the manager's status to the listener.
package ads;

public final class SettingManagerTask implements Runnable {
    public final AdsSettingManager manager;
    public final d2.b_2 listener;
    public final int kind;

    public SettingManagerTask(AdsSettingManager manager, d2.b_2 listener, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.a(manager.getStatus());
    }
}
