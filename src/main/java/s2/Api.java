/*
 * Declares the typed pieces an API registration needs: a name, a client builder, option types and
 * client keys. The constructor's generic C ties the builder and the key to the same client type,
 * so a mismatch fails to compile; afterwards only the builder's wildcard type remains.
 */
package s2;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Pairs an API name with the builder that creates its clients. The clientType argument only binds
 * C; it is not stored.
 */
public final class Api<O extends Api.ApiOptions> {
    /**
     * Label for the API, held as given; the constructor does not check it.
     */
    public final String name;
    /**
     * Typed with a wildcard client, so callers get a Client back, not the concrete C.
     */
    public final AbstractClientBuilder<?, O> builder;

    /**
     * clientType is read only by the compiler; a null passed here is not checked.
     */
    public <C extends Client> Api(@RecentlyNonNull String name, @RecentlyNonNull AbstractClientBuilder<C, O> builder, @RecentlyNonNull ClientKey<C> clientType) {
        this.name = name;
        this.builder = builder;
    }

    /**
     * Client contract that AbstractClientBuilder builds. i and getEndpointPackageName must return
     * non-null; getLastDisconnectMessage may return null.
     */
    public interface Client {
        void onUserSignOut(@RecentlyNonNull BaseGmsClient.SignOutCallbacks callback);

        boolean b();

        Set<Scope> getScopesForConnectionlessNonSignIn();

        void connect(@RecentlyNonNull BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        void disconnect(@RecentlyNonNull String value);

        boolean f();

        int getMinApkVersion();

        boolean h();

        @RecentlyNonNull
        Feature[] i();

        @RecentlyNonNull
        String getEndpointPackageName();

        void getRemoteService(IAccountAccessor handle, Set<Scope> scopes);

        @RecentlyNullable
        String getLastDisconnectMessage();

        boolean m();
    }

    /**
     * Holds no state and overrides no equals, so two keys match only when they are the same
     * object.
     */
    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {}

    public static class AnyClientKey<C> {}

    /**
     * Options marker type. The constant NO_OPTIONS is a shared instance for APIs that take no
     * options.
     */
    public interface ApiOptions {
        /**
         * Interface constants are implicitly static and final, so every caller shares this one
         * instance.
         */
        @RecentlyNonNull
        NoOptions NO_OPTIONS = new NoOptions();

        /**
         * The constructor is public, so more NoOptions can be made; NO_OPTIONS is simply the
         * shared one.
         */
        final class NoOptions implements ApiOptions {
            public NoOptions() {}
        }

        /**
         * Options that carry an optional Google sign-in account; the getter may return null.
         */
        interface HasGoogleSignInAccountOptions extends ApiOptions {
            @RecentlyNullable
            GoogleSignInAccount getGoogleSignInAccount();
        }

        /**
         * Unlike the sign-in variant, this account getter must return non-null.
         */
        interface HasAccountOptions extends ApiOptions {
            @RecentlyNonNull
            Account getAccount();
        }
    }

    /**
     * Builder for API clients. The deprecated buildClient forwards to the other, so a subclass may
     * override either one.
     */
    public abstract static class AbstractClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {
        @Deprecated
        @RecentlyNonNull
        public T buildClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings,
                @RecentlyNonNull O options, @RecentlyNonNull GoogleApiClient.ConnectionCallbacks callbacks, @RecentlyNonNull GoogleApiClient.OnConnectionFailedListener listener) {
            // The casts make this six-argument call resolve to the other overload rather than back
            // to this one, so it does not recurse.
            return buildClient(context, looper, settings, options, (ConnectionCallbacks) callbacks, (OnConnectionFailedListener) listener);
        }

        @RecentlyNonNull
        public T buildClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings,
                @RecentlyNonNull O options, @RecentlyNonNull ConnectionCallbacks callbacks, @RecentlyNonNull OnConnectionFailedListener listener) {
            // This buildClient always throws, so a builder that overrides neither fails on first
            // use.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    /**
     * Empty base that keeps the type parameters for subclasses.
     */
    public abstract static class BaseClientBuilder<T, O> {}
}
