// Stand-in for the ads SDK's factory that makes a new AdSessionStore each time.
package ads;

public final class SessionStoreFactory implements InstanceProvider<AdSessionStore> {
    public AdSessionStore create() {
        return new AdSessionStore();
    }

    @Override
    public AdSessionStore provide() {
        return create();
    }
}
