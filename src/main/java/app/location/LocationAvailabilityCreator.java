/*
 * Reads a safe-parcel object of five fields, then rebuilds a LocationAvailability by writing those
 * fields into a fresh parcel and passing that parcel to LocationAvailability.CREATOR.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) { return new LocationAvailability[size]; }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long millis = 0;
        // These defaults fill in any field missing from the parcel. For example, a parcel holding
        // only field 3 yields cacheStatus 1, elementCount 1, version 1000 and null elements, and
        // those values are written back as they are.
        int cacheStatus = 1, elementCount = 1, version = 1000;
        LocationAvailabilityElement[] elements = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field number.
            char tag = (char)header;
            switch (tag) {
                case 1:  cacheStatus = SafeParcelReader.readInt(parcel, header);   break;
                case 2:  elementCount = SafeParcelReader.readInt(parcel, header);      break;
                case 3:
                    millis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:  version = SafeParcelReader.readInt(parcel, header);      break;
                case 5:
                    elements = (LocationAvailabilityElement[]) SafeParcelReader.createTypedArray(parcel, header, LocationAvailabilityElement.CREATOR);
                    break;
                // Unknown field numbers are skipped, so extra fields don't stop the parse.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The served LocationAvailability is made only from its parcel, so the fields are written back for it.
        Parcel out = Parcel.obtain();
        try {
            int start = SafeParcelWriter.beginObjectHeader(out);
            SafeParcelWriter.writeInt(out, 1, cacheStatus);
            SafeParcelWriter.writeInt(out, 2, elementCount);
            SafeParcelWriter.writeLong(out, 3, millis);
            SafeParcelWriter.writeInt(out, 4, version);
            SafeParcelWriter.writeTypedArray(out, 5, elements, 0, false);
            SafeParcelWriter.finishObjectHeader(out, start);
            // Rewinding to 0 lets the CREATOR read from the header that was just written.
            out.setDataPosition(0);
            return LocationAvailability.CREATOR.createFromParcel(out);
        } finally {
            // Recycled once the result is built, and also when the CREATOR throws.
            out.recycle();
        }
    }
}
