package s2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ClientSettings settings = new ClientSettings(null, Collections.emptySet(), Collections.emptyMap(), 0, null, "", "", null);
    private final GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle hint) {
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }
    };
    private final GoogleApiClient.OnConnectionFailedListener listener = result -> {
    };

    @Test
    public void apiKeepsItsNameAndBuilderWhichHandsItsArgumentsOn() {
        Object[] built = new Object[6];
        a_2.a_3<a_2.e_2, a_2.c_2> builder = new a_2.a_3<a_2.e_2, a_2.c_2>() {
            @Override
            public a_2.e_2 b(Context c, Looper l, ClientSettings s, a_2.c_2 o, ConnectionCallbacks cb, OnConnectionFailedListener li) {
                System.arraycopy(new Object[]{c, l, s, o, cb, li}, 0, built, 0, 6);
                return null;
            }
        };
        a_2<a_2.c_2> api = new a_2<>("Test.API", builder, new a_2.f_2<>());
        assertEquals("Test.API", api.b);
        assertSame(builder, api.a);

        api.a.a(context, Looper.getMainLooper(), settings, a_2.c_2.a, callbacks, listener);
        List<Object> expected = Arrays.asList(context, Looper.getMainLooper(), settings, a_2.c_2.a, callbacks, listener);
        assertEquals(expected, Arrays.asList(built));
    }

    @Test
    public void builderThatBuildsNothingRefuses() {
        a_2.a_3<a_2.e_2, a_2.c_2> builder = new a_2.a_3<a_2.e_2, a_2.c_2>() {
        };
        try {
            builder.a(context, Looper.getMainLooper(), settings, a_2.c_2.a, callbacks, listener);
            fail("a builder that overrides neither a nor b refuses");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
