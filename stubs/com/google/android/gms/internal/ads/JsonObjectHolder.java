package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only
 * what ActiveViewTracker, JsonObjectProvider, NativeAdViewDelegateCreatorProxy and PeriodicTicker
 * call.
 */
/** Holds a JSON object. */
public final class JsonObjectHolder {
    public JSONObject json;
}
