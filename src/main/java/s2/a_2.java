package s2;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.lifecycle.x_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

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
        void a(@RecentlyNonNull u2.b_2.e_2 callback);

        boolean b();

        Set<Scope> c();

        void d(@RecentlyNonNull u2.b_2.c_2 callbacks);

        void e(@RecentlyNonNull String value);

        boolean f();

        int g();

        boolean h();

        @RecentlyNonNull
        r2.d_2[] i();

        @RecentlyNonNull
        String j();

        void k(u2.h handle, Set<Scope> scopes);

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
        c_3 a = new c_3(null);

        final class c_3 implements c_2 {
            public c_3() {}

            public c_3(x_2 ignored) {}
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
        public T a(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull u2.c_2 settings,
                @RecentlyNonNull O options, @RecentlyNonNull s2.d_2.a_2 callbacks, @RecentlyNonNull s2.d_2.b_2 listener) {
            return b(context, looper, settings, options, callbacks, listener);
        }

        @RecentlyNonNull
        public T b(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull u2.c_2 settings,
                @RecentlyNonNull O options, @RecentlyNonNull t2.c_2 callbacks, @RecentlyNonNull t2.i_2 listener) {
            // The default b always throws, so a builder that overrides neither a nor b fails on
            // first use.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public abstract static class d_2<T, O> {}
}
