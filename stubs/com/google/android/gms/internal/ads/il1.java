package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/* Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only what l11, ll1, o00 and oo0 call. */
/** Holds a JSON object. */
public final class il1 {
    public JSONObject a;
}
