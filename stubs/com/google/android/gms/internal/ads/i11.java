package com.google.android.gms.internal.ads;

/* Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only what l11, ll1, o00 and oo0 call. */
/** The tracker's handler for "/updateActiveView". */
public final class i11 implements h40 {
    public final l11 tracker;

    public i11(l11 tracker) {
        this.tracker = tracker;
    }
}
