// Stand-in for the ads SDK's factory that makes a new AdPermissions each time.
package ads;

public final class PermissionsFactory implements InstanceProvider<AdPermissions> {
    public AdPermissions create() {
        return new AdPermissions();
    }

    @Override
    public AdPermissions provide() {
        return create();
    }
}
