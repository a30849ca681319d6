package com.google.android.gms.internal.ads;

/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only
 * what ActiveViewTracker, JsonObjectProvider, NativeAdViewDelegateCreatorProxy and PeriodicTicker
 * call.
 */
/** An ad view that takes message handlers by name. */
public interface MessageHandlingAdView {
    void addHandler(String name, AdMessageHandler handler);

    void removeHandler(String name, AdMessageHandler handler);
}
