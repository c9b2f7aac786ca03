/*
 * Checks the s2 Api class: it keeps the name and builder it was given, and its builder hands all
 * six buildClient arguments on unchanged. A builder that overrides nothing throws
 * UnsupportedOperationException. The fields give both tests one fixed set of arguments; the
 * callbacks and listener do nothing, since the tests only pass them through.
 */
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
    /**
     * Built from nulls, empty collections and empty strings, because it is only passed through and
     * compared.
     */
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
        // Records buildClient's arguments in parameter order. Returning null is harmless because
        // the result is never checked.
        Object[] built = new Object[6];
        Api.AbstractClientBuilder<Api.Client, Api.ApiOptions> builder = new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions>() {
            @Override
            public Api.Client buildClient(Context c, Looper l, ClientSettings s, Api.ApiOptions o, ConnectionCallbacks cb, OnConnectionFailedListener li) {
                System.arraycopy(new Object[]{c, l, s, o, cb, li}, 0, built, 0, 6);
                return null;
            }
        };
        Api<Api.ApiOptions> api = new Api<>("Test.API", builder, new Api.ClientKey<>());
        assertEquals("Test.API", api.name);
        assertSame(builder, api.builder);

        api.builder.buildClient(context, Looper.getMainLooper(), settings, Api.ApiOptions.NO_OPTIONS, callbacks, listener);
        List<Object> expected = Arrays.asList(context, Looper.getMainLooper(), settings, Api.ApiOptions.NO_OPTIONS, callbacks, listener);
        // Compared element by element, in order, so a swapped or replaced argument fails the test.
        assertEquals(expected, Arrays.asList(built));
    }

    @Test
    public void builderThatBuildsNothingRefuses() {
        // Overrides nothing, so the base buildClient runs. It must throw
        // UnsupportedOperationException, which the catch expects; if it returns instead, fail ends
        // the test.
        Api.AbstractClientBuilder<Api.Client, Api.ApiOptions> builder = new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions>() {
        };
        try {
            builder.buildClient(context, Looper.getMainLooper(), settings, Api.ApiOptions.NO_OPTIONS, callbacks, listener);
            fail("a builder that overrides neither buildClient refuses");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
