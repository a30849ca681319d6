package com.google.android.gms.internal.ads;

/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only
 * what ActiveViewTracker, JsonObjectProvider, NativeAdViewDelegateCreatorProxy and PeriodicTicker
 * call.
 */
/** The tracker's handler for "/updateActiveView". */
public final class UpdateActiveViewHandler implements AdMessageHandler {
    public final ActiveViewTracker tracker;

    public UpdateActiveViewHandler(ActiveViewTracker tracker) {
        this.tracker = tracker;
    }
}
