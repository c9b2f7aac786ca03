// Stand-in for the ads SDK's provider of the module's held AdSettings.
package ads;

public final class SettingsModuleProvider implements InstanceProvider<AdSettings> {
    public final AdModule module;

    public SettingsModuleProvider(AdModule module) {
        this.module = module;
    }

    @Override
    public AdSettings provide() {
        return module.settings;
    }
}
