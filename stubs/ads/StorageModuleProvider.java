// Stand-in for the ads SDK's provider of the module's held AdStorage.
package ads;

public final class StorageModuleProvider implements InstanceProvider<AdStorage> {
    public final AdModule module;

    public StorageModuleProvider(AdModule module) {
        this.module = module;
    }

    @Override
    public AdStorage provide() {
        return module.storage;
    }
}
