package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only
 * what ActiveViewTracker, JsonObjectProvider, NativeAdViewDelegateCreatorProxy and PeriodicTicker
 * call.
 */
/** The message bus: the handlers registered under each message name. */
public class AdMessageBus {
    public final Map<String, List<AdMessageHandler>> handlers = new HashMap<>();

    /** Registers a handler under a name. */
    public synchronized void addHandler(String name, AdMessageHandler handler) {
        List<AdMessageHandler> list = handlers.get(name);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(name, list);
        }
        list.add(handler);
    }

    /** Removes a handler from a name. */
    public synchronized void removeHandler(String name, AdMessageHandler handler) {
        List<AdMessageHandler> list = handlers.get(name);
        if (list != null) {
            list.remove(handler);
        }
    }
}
