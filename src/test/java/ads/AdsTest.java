/*
 * Robolectric tests of the ads layer: how starting MainActivity initialises the shared
 * AdsSettingManager, how the component provider assembles services, how a binder proxy encodes
 * calls, how a safe-parcel creator reads fields, and a few small helpers. The manager is a
 * process-wide singleton, so every test starts from the state that freshSdk resets. Parcels are
 * built by hand so that the reader sees exact offsets.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.valrenia.jalvalix.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalvalix.ui.DefaultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * This is the same instance the activity uses, so the tests can read and preset its fields
     * directly.
     */
    private final AdsSettingManager manager = AdsSettingManager.getInstance();
    private final List<InitializationStatus> reported = new ArrayList<>();

    /**
     * Without this reset, a test would inherit the previous test's initialised state, and the
     * repeated-start path would run instead.
     */
    @Before
    public void freshSdk() {
        manager.isInitializing = false;
        manager.isInitialized = false;
        manager.status = null;
        manager.service = null;
        manager.listeners.clear();
        AdRuntime.instance.flags.values.clear();
    }

    private void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void appStartInitialisesTheSdkAndCallsTheWaitingListeners() {
        // Queued before start, so the test sees the listener called once with the final status and
        // then removed.
        manager.listeners.add(reported::add);
        start();

        assertTrue(manager.isInitialized);
        assertFalse(manager.isInitializing);
        assertEquals(Arrays.asList(manager.getStatus()), reported);
        assertTrue(manager.listeners.isEmpty());
    }

    @Test
    public void startDuringInitialisationQueuesTheCallback() {
        // Pretends another start is under way: the activity must only queue its callback and
        // create no service.
        manager.isInitializing = true;
        start();
        assertEquals(Arrays.asList(DefaultCallback.INSTANCE), manager.listeners);
        assertNull(manager.service);

        manager.listeners.add(reported::add);
        InitializationStatus status = new InitializationStatus();
        // Finishing by hand calls the queued listeners with this status and empties the list.
        new InitStatusListener(manager).onInitialized(status);
        assertTrue(manager.isInitialized);
        assertEquals(Arrays.asList(status), reported);
        assertTrue(manager.listeners.isEmpty());
    }

    @Test
    public void laterStartFindsTheSdkInitialised() {
        start();
        AdService service = manager.service;
        InitializationStatus status = manager.status;
        // A second start must reuse the service and the status, not initialise again.
        start();
        assertSame(service, manager.service);
        assertSame(status, manager.status);
        assertTrue(manager.listeners.isEmpty());
    }

    @Test
    public void withInitialisationUnavailableTheCallbackIsPosted() {
        // With the init flag off, the manager records an UnavailableInitStatus and posts its
        // callback instead of calling it.
        AdRuntime.instance.flags.values.put(AdFlags.initFunctionality, false);
        Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(manager.status instanceof UnavailableInitStatus);
        boolean posted = false;
        // MessageQueue keeps pending messages as a linked list in the private field mMessages,
        // chained by next; the loop walks that list looking for a SettingManagerTask.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            posted |= m.getCallback() instanceof SettingManagerTask;
        }
        assertTrue(posted);
    }

    @Test
    public void componentProviderGathersTheServices() {
        AdModule module = new AdModule(new AdConfig(), new AdSettings(), new AdStorage());
        AdEventBus bus = new AdEventBus();
        AdSession session = new AdSession();
        AdClock clock = new AdClock();
        Context context = RuntimeEnvironment.getApplication();
        // The first three providers read config, settings and storage from the one module; the
        // lambdas hand out fixed objects; the three factories make new ones.
        AdComponentProvider provider = new AdComponentProvider(new ConfigModuleProvider(module),
                new SettingsModuleProvider(module), new StorageModuleProvider(module), () -> bus,
                () -> session, () -> clock, () -> context, new SessionStoreFactory(),
                new PermissionsFactory(), new RequestsFactory());

        AdServices services = (AdServices) provider.provide();
        assertSame(module.config, services.config);
        assertSame(module.settings, services.settings);
        assertSame(module.storage, services.storage);
        assertSame(bus, services.eventBus);
        assertSame(session, services.session);
        assertSame(clock, services.clock);
        assertSame(context, services.context);
        AdServices again = (AdServices) provider.provide();
        // Factory-made parts differ between two provide calls, while the other parts stay the same
        // objects.
        assertNotSame(services.sessionStore, again.sessionStore);
        assertNotSame(services.permissions, again.permissions);
        assertNotSame(services.requests, again.requests);
    }

    @Test
    public void callbackProxySendsEachCallToTheBinder() {
        // The stub checks this interface token first, so a proxy that writes another token fails
        // the call.
        String descriptor = "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback";
        List<Object> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                received.add(code);
                // Codes decode as follows: 1 is a binder, 2 is one int, and any other code is an
                // int followed by a Bundle.
                if (code == 1) {
                    received.add(data.readStrongBinder());
                } else if (code == 2) {
                    received.add(data.readInt());
                } else {
                    received.add(data.readInt());
                    received.add(data.readBundle().getString("title"));
                }
                reply.writeNoException();
                return true;
            }
        };
        InstreamAdLoadCallbackProxy proxy = new InstreamAdLoadCallbackProxy(remote);
        InstreamAd ad = new InstreamAd();
        Bundle metadata = new Bundle();
        metadata.putString("title", "clip");

        proxy.onAdLoaded(ad);
        proxy.onAdLoadError(3);
        proxy.onAdMetadataLoaded(new AdMetadata(metadata));
        // Traced: onAdLoaded gives 1 and the ad's binder; onAdLoadError(3) gives 2 and 3; the
        // metadata call gives code 3, an int 1 before the bundle, and the bundle's title.
        assertEquals(Arrays.<Object>asList(1, ad.asBinder(), 2, 3, 3, 1, "clip"), received);
    }

    /** Writes a field: its header with the long length form, then what writer puts. */
    private static void field(Parcel parcel, int id, java.util.function.Consumer<Parcel> writer) {
        // Setting all of the top 16 bits selects the long form, where the length follows as its
        // own int; the id sits in the low bits.
        parcel.writeInt(0xFFFF0000 | id);
        int lengthAt = parcel.dataPosition();
        parcel.writeInt(0);
        writer.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(lengthAt);
        // The length excludes the 4-byte length slot itself; for field 7, the long adds 8 bytes,
        // so 8 is written.
        parcel.writeInt(end - lengthAt - 4);
        parcel.setDataPosition(end);
    }

    private static Parcel stringArrayData(int shortBy) {
        Parcel parcel = Parcel.obtain();
        // Object header; its length slot at offset 4 is filled in after the fields are written.
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(0);
        field(parcel, 1, p -> p.writeString("text"));
        // Field 7 is not one the creator reads, so the creator must skip it by its length.
        field(parcel, 7, p -> p.writeLong(42));
        field(parcel, 2, p -> p.writeStringArray(new String[]{"a", "b"}));
        field(parcel, 3, p -> p.writeStringArray(new String[]{"c"}));
        int end = parcel.dataPosition();
        parcel.setDataPosition(4);
        // The body length counts from offset 8; shortBy declares the body smaller than what was
        // written, so the last field reaches past the stated end.
        parcel.writeInt(end - 8 - shortBy);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void creatorReadsTheFieldsAndSkipsUnknownOnes() {
        StringArrayData data = (StringArrayData) new StringArrayDataCreator().createFromParcel(stringArrayData(0));
        assertEquals("text", data.text);
        assertArrayEquals(new String[]{"a", "b"}, data.firstArray);
        assertArrayEquals(new String[]{"c"}, data.secondArray);
    }

    @Test
    public void creatorRefusesAnObjectShorterThanItsFields() {
        try {
            new StringArrayDataCreator().createFromParcel(stringArrayData(4));
            // Reached only if the creator read past the declared end without a ParseException.
            fail("read past the object's end");
        } catch (SafeParcelReader.ParseException expected) {
        }
    }

    @Test
    public void subscriberRegistersItsHandlerOnTheHost() {
        EventHandler handler = new EventHandler() {
        };
        EventHandlerHost host = new EventHandlerHost();
        // accept registers the handler on the host under the subscriber's key.
        new KeyValueSubscriber("/click", handler).accept(host);
        assertSame(handler, host.handlers.get("/click"));
    }

    @Test
    public void filterDropsNullsAndKeepsTheOrder() {
        ResultItem first = new ResultItem();
        ResultItem second = new ResultItem();
        List<ResultItem> list = Arrays.asList(null, first, null, second);
        assertEquals(Arrays.asList(first, second), NonNullListFilter.INSTANCE.transform(list));
        // The input list is unchanged; transform returns a new list.
        assertEquals(4, list.size());
    }

    @Test
    public void keySetFollowsItsMap() {
        Map<String, Integer> map = new HashMap<>();
        MapKeySet<String, Integer> keys = new MapKeySet<>(map);
        // The key set is a live view: it reflects later puts and removes on the map.
        assertTrue(keys.isEmpty());
        map.put("a", 1);
        map.put("b", 2);
        assertTrue(keys.contains("a"));
        assertEquals(2, keys.size());
        map.remove("a");
        assertFalse(keys.contains("a"));
        assertEquals(1, keys.size());
    }
}
