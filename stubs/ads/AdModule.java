// Stand-in for the ads SDK's module that holds the config, settings and storage instances.
package ads;

public final class AdModule {
    public final AdConfig config;
    public final AdSettings settings;
    public final AdStorage storage;

    public AdModule(AdConfig config, AdSettings settings, AdStorage storage) {
        this.config = config;
        this.settings = settings;
        this.storage = storage;
    }
}
