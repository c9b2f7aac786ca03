/*
 * Builds a new AdServices from ten injected providers on every provide call, passing the
 * dependencies to its constructor in the same order as the fields. Three dependencies are read
 * straight from the module field of a concrete module provider. Four are obtained through the
 * generic provide method. The last three come from create on a concrete factory type.
 */
package ads;

import android.content.Context;

public final class AdComponentProvider implements InstanceFactory {
    public final InstanceProvider<AdConfig> configProvider;
    public final InstanceProvider<AdSettings> settingsProvider;
    public final InstanceProvider<AdStorage> storageProvider;
    public final InstanceProvider<AdEventBus> eventBusProvider;
    public final InstanceProvider<AdSession> sessionProvider;
    public final InstanceProvider<AdClock> clockProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<AdSessionStore> sessionStoreProvider;
    public final InstanceProvider<AdPermissions> permissionProvider;
    public final InstanceProvider<AdRequests> requestProvider;

    // Constructor
    public AdComponentProvider(
            InstanceProvider<AdConfig> configProvider, InstanceProvider<AdSettings> settingsProvider,
            InstanceProvider<AdStorage> storageProvider, InstanceProvider<AdEventBus> eventBusProvider,
            InstanceProvider<AdSession> sessionProvider, InstanceProvider<AdClock> clockProvider,
            InstanceProvider<Context> contextProvider, InstanceProvider<AdSessionStore> sessionStoreProvider,
            InstanceProvider<AdPermissions> permissionProvider, InstanceProvider<AdRequests> requestProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.eventBusProvider = eventBusProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.contextProvider = contextProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.permissionProvider = permissionProvider;
        this.requestProvider = requestProvider;
    }


    @Override
    public final Object provide() {
        // These casts require the injected providers to be exactly these module-provider types;
        // any other InstanceProvider fails here with ClassCastException. The module's field is
        // read directly, without calling provide.
        AdConfig config = ((ConfigModuleProvider) this.configProvider).module.config;
        AdSettings settings = ((SettingsModuleProvider) this.settingsProvider).module.settings;
        AdStorage storage = ((StorageModuleProvider) this.storageProvider).module.storage;
        // These four go through the generic interface, so any InstanceProvider implementation is
        // accepted.
        AdEventBus eventBus = this.eventBusProvider.provide();
        AdSession session = this.sessionProvider.provide();
        AdClock clock = this.clockProvider.provide();
        Context context = this.contextProvider.provide();
        // Each provide call invokes create again on these factories, so what comes back depends on
        // the factory.
        AdSessionStore sessionStore = ((SessionStoreFactory) this.sessionStoreProvider).create();
        AdPermissions permissions = ((PermissionsFactory) this.permissionProvider).create();
        AdRequests requests = ((RequestsFactory) this.requestProvider).create();

        // Nothing is cached here; each call yields a separate AdServices object.
        return new AdServices(config, settings, storage, eventBus, session, clock,
                context, sessionStore, permissions, requests);
    }
}
