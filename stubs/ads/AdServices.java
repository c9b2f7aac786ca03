// Stand-in for the ads SDK's component that gathers its services.
package ads;

import android.content.Context;

public final class AdServices {
    public final AdConfig config;
    public final AdSettings settings;
    public final AdStorage storage;
    public final AdEventBus eventBus;
    public final AdSession session;
    public final AdClock clock;
    public final Context context;
    public final AdSessionStore sessionStore;
    public final AdPermissions permissions;
    public final AdRequests requests;

    public AdServices(AdConfig config, AdSettings settings, AdStorage storage, AdEventBus eventBus,
            AdSession session, AdClock clock, Context context, AdSessionStore sessionStore,
            AdPermissions permissions, AdRequests requests) {
        this.config = config;
        this.settings = settings;
        this.storage = storage;
        this.eventBus = eventBus;
        this.session = session;
        this.clock = clock;
        this.context = context;
        this.sessionStore = sessionStore;
        this.permissions = permissions;
        this.requests = requests;
    }
}
