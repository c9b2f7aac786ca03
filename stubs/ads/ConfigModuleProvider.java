// Stand-in for the ads SDK's provider of the module's held AdConfig.
package ads;

public final class ConfigModuleProvider implements InstanceProvider<AdConfig> {
    public final AdModule module;

    public ConfigModuleProvider(AdModule module) {
        this.module = module;
    }

    @Override
    public AdConfig provide() {
        return module.config;
    }
}
