package com.google.android.gms.internal.location;

import android.os.Looper;

/*
 * Stand-in for a Google Play services location helper (part of the location service stand-in
 * LocationServiceClient).
 */
public final class LooperHelper {
    private LooperHelper() {
    }

    /** The given looper, or the calling thread's when none is given. */
    public static Looper orMyLooper(Looper looper) {
        return looper != null ? looper : Looper.myLooper();
    }
}
