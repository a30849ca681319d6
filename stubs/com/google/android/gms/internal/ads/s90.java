package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only what l11, ll1, o00 and oo0 call. */
/** The message bus: the handlers registered under each message name. */
public class s90 {
    public final Map<String, List<h40>> handlers = new HashMap<>();

    /** Registers a handler under a name. */
    public synchronized void b(String name, h40 handler) {
        List<h40> list = handlers.get(name);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(name, list);
        }
        list.add(handler);
    }

    /** Removes a handler from a name. */
    public synchronized void c(String name, h40 handler) {
        List<h40> list = handlers.get(name);
        if (list != null) {
            list.remove(handler);
        }
    }
}
