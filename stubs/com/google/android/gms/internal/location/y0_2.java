package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

/* Stand-in for Google Play services' location parcel helper. */
public final class y0_2 {
    private y0_2() {
    }

    /** Reads a parcelable written with a presence flag (0: null). */
    public static <T extends Parcelable> T b(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
