package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ActiveViewTracker {
    public final Executor executor;
    public ActiveViewListener listener;
    public final AdMessageBus messageBus;
    public final String hash;

    /**
     * Kept as fields so the removal calls pass the very objects that were registered.
     */
    public final AdMessageHandler updateActiveViewHandler = new UpdateActiveViewHandler(this);
    public final AdMessageHandler untrackActiveViewUnitHandler = new UntrackActiveViewUnitHandler(this);

    public ActiveViewTracker(String hash, AdMessageBus messageBus, Executor executor) {
        this.hash = hash;
        this.messageBus = messageBus;
        this.executor = executor;
    }

    public static ActiveViewListener getListener(ActiveViewTracker tracker) {
        return tracker.listener;
    }

    public static Executor getExecutor(ActiveViewTracker tracker) {
        return tracker.executor;
    }

    // True when the message carries the hash code this tracker was created with.
    public static boolean matchesHash(ActiveViewTracker tracker, Map map) {
        if (map != null) {
            String hashCode = (String) map.get("hashCode");
            // A missing or empty hash code never matches.
            if (!TextUtils.isEmpty(hashCode) && hashCode.equals(tracker.hash)) {
                return true;
            }
        }
        return false;
    }

    public final void registerOnMessageBus(ActiveViewListener listener) {
        // registerOnMessageBus adds both names to the bus and unregisterFromMessageBus removes
        // them. registerOnView and unregisterFromView do the same on a single
        // MessageHandlingAdView.
        this.messageBus.addHandler("/updateActiveView", this.updateActiveViewHandler);
        this.messageBus.addHandler("/untrackActiveViewUnit", this.untrackActiveViewUnitHandler);
        this.listener = listener;
    }

    public final void registerOnView(MessageHandlingAdView handler) {
        handler.addHandler("/updateActiveView", this.updateActiveViewHandler);
        handler.addHandler("/untrackActiveViewUnit", this.untrackActiveViewUnitHandler);
    }

    public final void unregisterFromMessageBus() {
        this.messageBus.removeHandler("/updateActiveView", this.updateActiveViewHandler);
        this.messageBus.removeHandler("/untrackActiveViewUnit", this.untrackActiveViewUnitHandler);
    }

    public final void unregisterFromView(MessageHandlingAdView handler) {
        handler.removeHandler("/updateActiveView", this.updateActiveViewHandler);
        handler.removeHandler("/untrackActiveViewUnit", this.untrackActiveViewUnitHandler);
    }
}
