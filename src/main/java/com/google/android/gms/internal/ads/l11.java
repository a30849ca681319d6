package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class l11 {
    public final Executor c;
    public r11 d;
    public final s90 b;
    public final String a;

    /**
     * Kept as fields so the removal calls pass the very objects that were registered.
     */
    public final h40 e = new i11(this);
    public final h40 f = new k11(this);

    public l11(String hash, s90 messageBus, Executor executor) {
        this.a = hash;
        this.b = messageBus;
        this.c = executor;
    }

    public static r11 a(l11 tracker) {
        return tracker.d;
    }

    public static Executor b(l11 tracker) {
        return tracker.c;
    }

    // True when the message carries the hash code this tracker was created with.
    public static boolean g(l11 tracker, Map map) {
        if (map != null) {
            String hashCode = (String) map.get("hashCode");
            // A missing or empty hash code never matches.
            if (!TextUtils.isEmpty(hashCode) && hashCode.equals(tracker.a)) {
                return true;
            }
        }
        return false;
    }

    public final void c(r11 listener) {
        // c adds both names to the bus and e removes them. d and f do the same on a single or0.
        this.b.b("/updateActiveView", this.e);
        this.b.b("/untrackActiveViewUnit", this.f);
        this.d = listener;
    }

    public final void d(or0 handler) {
        handler.x1("/updateActiveView", this.e);
        handler.x1("/untrackActiveViewUnit", this.f);
    }

    public final void e() {
        this.b.c("/updateActiveView", this.e);
        this.b.c("/untrackActiveViewUnit", this.f);
    }

    public final void f(or0 handler) {
        handler.t1("/updateActiveView", this.e);
        handler.t1("/untrackActiveViewUnit", this.f);
    }
}
