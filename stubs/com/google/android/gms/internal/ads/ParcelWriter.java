package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry): only
 * what ActiveViewTracker, JsonObjectProvider, NativeAdViewDelegateCreatorProxy and PeriodicTicker
 * call.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the binder of an interface (or null) into the parcel. */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
