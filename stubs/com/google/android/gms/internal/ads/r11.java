package com.google.android.gms.internal.ads;

/* Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only what l11, ll1, o00 and oo0 call. */
/** The listener an active-view tracker reports to. */
public interface r11 {
}
