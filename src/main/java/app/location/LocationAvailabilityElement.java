/*
 * Reads and writes one entry in SafeParcelable form. A header marks where the object ends, and
 * each field carries its own id, so fields may come in any order. Writer and reader must keep the
 * same ids 1 to 4 for the four fields.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One source's entry in a LocationAvailability parcel: two ints and two longs in tagged fields.
 */
public final class LocationAvailabilityElement implements Parcelable {
    public static final Creator<LocationAvailabilityElement> CREATOR = new Creator<LocationAvailabilityElement>() {
        @Override
        public LocationAvailabilityElement createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            LocationAvailabilityElement element = new LocationAvailabilityElement();
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the low 16 bits of the header, which hold the field id; the
                // higher bits describe the field's size.
                switch ((char) header) {
                    case 1: element.first = SafeParcelReader.readInt(parcel, header); break;
                    case 2: element.second = SafeParcelReader.readInt(parcel, header); break;
                    case 3: element.third = SafeParcelReader.readLong(parcel, header); break;
                    case 4: element.fourth = SafeParcelReader.readLong(parcel, header); break;
                    // An unknown id is skipped by its size, so a parcel with extra fields still
                    // reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // ensureAtEnd throws when reading did not stop exactly at end, so a field with a wrong
            // size surfaces here rather than corrupting later reads.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return element;
        }

        @Override
        public LocationAvailabilityElement[] newArray(int size) {
            return new LocationAvailabilityElement[size];
        }
    };

    int first;
    int second;
    long third;
    long fourth;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, first);
        SafeParcelWriter.writeInt(parcel, 2, second);
        SafeParcelWriter.writeLong(parcel, 3, third);
        SafeParcelWriter.writeLong(parcel, 4, fourth);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
