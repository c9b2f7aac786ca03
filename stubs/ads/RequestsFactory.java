// Stand-in for the ads SDK's factory that makes a new AdRequests each time.
package ads;

public final class RequestsFactory implements InstanceProvider<AdRequests> {
    public AdRequests create() {
        return new AdRequests();
    }

    @Override
    public AdRequests provide() {
        return create();
    }
}
