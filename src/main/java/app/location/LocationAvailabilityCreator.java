package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

import app.parcel.ParcelReader;

/**
 * Reads a LocationAvailability from a parcel of tagged fields.
 */
public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) { return new LocationAvailability[size]; }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        long millis = 0;
        // Defaults stay when a field is absent: cacheStatus 1, elementCount 1, version 1000,
        // millis 0, elements null.
        int cacheStatus = 1, elementCount = 1, version = 1000;
        LocationAvailabilityElement[] elements = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            char tag = (char)header;
            switch (tag) {
                case 1:  cacheStatus = ParcelReader.readInt(parcel, header);   break;
                case 2:  elementCount = ParcelReader.readInt(parcel, header);      break;
                case 3:
                    millis = ParcelReader.readLong(parcel, header);
                    break;
                case 4:  version = ParcelReader.readInt(parcel, header);      break;
                case 5:
                    elements = (LocationAvailabilityElement[]) ParcelReader.createTypedArray(parcel, header, LocationAvailabilityElement.CREATOR);
                    break;
                // Unknown ids are skipped, so extra fields do not break parsing.
                default: ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureEnd(parcel, end);
        return new LocationAvailability(version, cacheStatus, elementCount, millis, elements);
    }
}
