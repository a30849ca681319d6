package com.google.android.gms.internal.ads;

/* Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only what l11, ll1, o00 and oo0 call. */
/** An ad view that takes message handlers by name. */
public interface or0 {
    void x1(String name, h40 handler);

    void t1(String name, h40 handler);
}
