/*
 * Checks small ad classes of this package, each built directly: the tracker's handler registration
 * on a message bus and on a view and its hash match, the JSON provider, a binder proxy's parcel
 * layout, and the periodic ticker's timing. Each test inspects the object's fields or a fake peer
 * that records what it receives.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    @Test
    public void activeViewTrackerRegistersItsHandlersAndMatchesItsHash() {
        AdMessageBus bus = new AdMessageBus();
        // Runnable::run runs each task at once on the calling thread.
        ActiveViewTracker tracker = new ActiveViewTracker("h1", bus, Runnable::run);
        ActiveViewListener listener = new ActiveViewListener() {};
        tracker.registerOnMessageBus(listener);
        assertSame(listener, ActiveViewTracker.getListener(tracker));
        // Each path gets exactly one handler, the tracker's own field.
        assertEquals(Collections.singletonList(tracker.updateActiveViewHandler), bus.handlers.get("/updateActiveView"));
        assertEquals(Collections.singletonList(tracker.untrackActiveViewUnitHandler), bus.handlers.get("/untrackActiveViewUnit"));
        tracker.unregisterFromMessageBus();
        // Unregistering leaves an empty list under the path rather than removing it.
        assertTrue(bus.handlers.get("/updateActiveView").isEmpty());

        Map<String, AdMessageHandler> added = new HashMap<>();
        MessageHandlingAdView view = new MessageHandlingAdView() {
            @Override public void addHandler(String name, AdMessageHandler handler) { added.put(name, handler); }
            // remove(name, handler) only drops an entry mapped to that same handler, so an empty
            // map shows that both removals matched what was added.
            @Override public void removeHandler(String name, AdMessageHandler handler) { added.remove(name, handler); }
        };
        tracker.registerOnView(view);
        assertEquals(2, added.size());
        tracker.unregisterFromView(view);
        assertTrue(added.isEmpty());

        Map<String, String> message = new HashMap<>();
        // No hashCode key gives false, "h2" gives false and only "h1", the tracker's own, gives
        // true.
        assertFalse(ActiveViewTracker.matchesHash(tracker, message));
        message.put("hashCode", "h2");
        assertFalse(ActiveViewTracker.matchesHash(tracker, message));
        message.put("hashCode", "h1");
        assertTrue(ActiveViewTracker.matchesHash(tracker, message));
    }

    @Test
    public void jsonProviderReturnsTheHeldObjectAndRefusesNull() throws Exception {
        JsonObjectHolder holder = new JsonObjectHolder();
        JsonObjectProvider provider = new JsonObjectProvider(holder);
        holder.json = new JSONObject("{\"k\":1}");
        assertSame(holder.json, provider.get());
        assertSame(holder.json, provider.getJsonObject());
        holder.json = null;
        // Once the holder's object is null, getJsonObject is expected to throw.
        assertThrows(NullPointerException.class, provider::getJsonObject);
    }

    @Test
    public void delegateCreatorSendsThreeWrappersAndReadsTheBinder() throws Exception {
        String descriptor = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator";
        IBinder result = new Binder();
        List<Object> seen = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the proxy wrote a different interface token first.
                data.enforceInterface(descriptor);
                seen.add(code);
                // Unwraps three strong binders in turn, so seen records the order in which the
                // proxy wrote the wrappers.
                for (int i = 0; i < 3; i++) {
                    seen.add(ObjectWrapper.unwrap(com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(data.readStrongBinder())));
                }
                seen.add(data.readInt());
                // The reply is laid out as no exception followed by the binder that the proxy is
                // expected to return.
                reply.writeNoException();
                reply.writeStrongBinder(result);
                return true;
            }
        };
        IBinder got = new NativeAdViewDelegateCreatorProxy(remote).createNativeAdViewDelegate(ObjectWrapper.wrap("a"), ObjectWrapper.wrap("b"), ObjectWrapper.wrap("c"), 0);
        assertSame(result, got);
        // The first entry is the transaction code the proxy used.
        assertEquals(java.util.Arrays.asList(1, "a", "b", "c", 240304000), seen);
    }

    @Test
    public void tickerCallsEvery250MsUntilStopped() {
        int[] ticks = {0};
        PeriodicTicker ticker = new PeriodicTicker(() -> ticks[0]++);
        ticker.start();
        // A second start must not add a second chain: 500 ms of looper time gives 2 ticks, at 250
        // and 500.
        ticker.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, ticks[0]);
        // stop is expected to run the callback once more at once, taking the count from 2 to 3,
        // and no tick follows afterwards.
        ticker.stop();
        assertEquals(3, ticks[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3, ticks[0]);
    }
}
