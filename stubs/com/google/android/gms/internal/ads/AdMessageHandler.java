package com.google.android.gms.internal.ads;

/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only
 * what ActiveViewTracker, JsonObjectProvider, NativeAdViewDelegateCreatorProxy and PeriodicTicker
 * call.
 */
/** A handler of the ad messages that arrive under one name. */
public interface AdMessageHandler {
}
