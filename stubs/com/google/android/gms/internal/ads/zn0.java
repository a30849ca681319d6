package com.google.android.gms.internal.ads;

/* Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only what l11, ll1, o00 and oo0 call. */
/** Called on each tick of the 250 ms ticker. */
public interface zn0 {
    void D();
}
