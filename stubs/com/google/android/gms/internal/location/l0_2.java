package com.google.android.gms.internal.location;

import android.os.Looper;

/* Stand-in for a Google Play services location helper (part of the location service stand-in a0_2). */
public final class l0_2 {
    private l0_2() {
    }

    /** The given looper, or the calling thread's when none is given. */
    public static Looper a(Looper looper) {
        return looper != null ? looper : Looper.myLooper();
    }
}
