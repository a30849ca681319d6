package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

/* Stand-in for Google Play services' location parcel helper. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Reads a parcelable written with a presence flag (0: null). */
    public static <T extends Parcelable> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
