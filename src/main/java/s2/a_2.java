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
public final class a_2<O extends a_2.c_2> {
    public final String b;
    public final a_3<?, O> a;

    public <C extends e_2> a_2(@RecentlyNonNull String name, @RecentlyNonNull a_3<C, O> builder, @RecentlyNonNull f_2<C> clientType) {
        this.b = name;
        a = builder;
    }

    /**
     * Client contract that a_3 builds. i and j must return non-null; l may return null.
     */
    public interface e_2 {
        void a(@RecentlyNonNull BaseGmsClient.SignOutCallbacks callback);

        boolean b();

        Set<Scope> c();

        void d(@RecentlyNonNull BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        void e(@RecentlyNonNull String value);

        boolean f();

        int g();

        boolean h();

        @RecentlyNonNull
        Feature[] i();

        @RecentlyNonNull
        String j();

        void k(IAccountAccessor handle, Set<Scope> scopes);

        @RecentlyNullable
        String l();

        boolean m();
    }

    public static final class f_2<C extends e_2> extends b_2<C> {}

    public static class b_2<C> {}

    /**
     * Options marker type. The constant a is a shared instance for APIs that take no options.
     */
    public interface c_2 {
        @RecentlyNonNull
        c_3 a = new c_3();

        final class c_3 implements c_2 {
            public c_3() {}
        }

        interface b_2 extends c_2 {
            @RecentlyNullable
            GoogleSignInAccount b();
        }

        interface a_3 extends c_2 {
            @RecentlyNonNull
            Account a();
        }
    }

    /**
     * Builder for API clients. a forwards to b, so a subclass may override either one.
     */
    public abstract static class a_3<T extends e_2, O> extends d_2<T, O> {
        @Deprecated
        @RecentlyNonNull
        public T a(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings,
                @RecentlyNonNull O options, @RecentlyNonNull GoogleApiClient.ConnectionCallbacks callbacks, @RecentlyNonNull GoogleApiClient.OnConnectionFailedListener listener) {
            return b(context, looper, settings, options, callbacks, listener);
        }

        @RecentlyNonNull
        public T b(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings,
                @RecentlyNonNull O options, @RecentlyNonNull ConnectionCallbacks callbacks, @RecentlyNonNull OnConnectionFailedListener listener) {
            // The default b always throws, so a builder that overrides neither a nor b fails on
            // first use.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public abstract static class d_2<T, O> {}
}
