package com.google.android.gms.internal.ads;

/* Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only what l11, ll1, o00 and oo0 call. */
public final class mh4 {
    private mh4() {
    }

    /** Refuses a null provided value. */
    public static Object b(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
