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
        s90 bus = new s90();
        l11 tracker = new l11("h1", bus, Runnable::run);
        r11 listener = new r11() {};
        tracker.c(listener);
        assertSame(listener, l11.a(tracker));
        assertEquals(Collections.singletonList(tracker.e), bus.handlers.get("/updateActiveView"));
        assertEquals(Collections.singletonList(tracker.f), bus.handlers.get("/untrackActiveViewUnit"));
        tracker.e();
        assertTrue(bus.handlers.get("/updateActiveView").isEmpty());

        Map<String, h40> added = new HashMap<>();
        or0 view = new or0() {
            @Override public void x1(String name, h40 handler) { added.put(name, handler); }
            @Override public void t1(String name, h40 handler) { added.remove(name, handler); }
        };
        tracker.d(view);
        assertEquals(2, added.size());
        tracker.f(view);
        assertTrue(added.isEmpty());

        Map<String, String> message = new HashMap<>();
        assertFalse(l11.g(tracker, message));
        message.put("hashCode", "h2");
        assertFalse(l11.g(tracker, message));
        message.put("hashCode", "h1");
        assertTrue(l11.g(tracker, message));
    }

    @Test
    public void jsonProviderReturnsTheHeldObjectAndRefusesNull() throws Exception {
        il1 holder = new il1();
        ll1 provider = new ll1(holder);
        holder.a = new JSONObject("{\"k\":1}");
        assertSame(holder.a, provider.b());
        assertSame(holder.a, provider.a());
        holder.a = null;
        assertThrows(NullPointerException.class, provider::a);
    }

    @Test
    public void delegateCreatorSendsThreeWrappersAndReadsTheBinder() throws Exception {
        String descriptor = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator";
        IBinder result = new Binder();
        List<Object> seen = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                seen.add(code);
                for (int i = 0; i < 3; i++) {
                    seen.add(ObjectWrapper.unwrap(com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(data.readStrongBinder())));
                }
                seen.add(data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(result);
                return true;
            }
        };
        IBinder got = new o00(remote).X7(ObjectWrapper.wrap("a"), ObjectWrapper.wrap("b"), ObjectWrapper.wrap("c"), 0);
        assertSame(result, got);
        assertEquals(java.util.Arrays.asList(1, "a", "b", "c", 240304000), seen);
    }

    @Test
    public void tickerCallsEvery250MsUntilStopped() {
        int[] ticks = {0};
        oo0 ticker = new oo0(() -> ticks[0]++);
        ticker.b();
        ticker.b();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, ticks[0]);
        ticker.a();
        assertEquals(3, ticks[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3, ticks[0]);
    }
}
