package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

/* Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only what l11, ll1, o00 and oo0 call. */
public final class ro {
    private ro() {
    }

    /** Writes the binder of an interface (or null) into the parcel. */
    public static void f(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
