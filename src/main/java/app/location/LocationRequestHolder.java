package app.location;

import com.google.android.gms.internal.location.c0_2;
import com.google.android.gms.location.LocationRequest;

/**
 * A location request as the service takes it, with no attribution tag.
 */
public final class LocationRequestHolder extends c0_2 {
    public LocationRequestHolder(LocationRequest request) {
        super(null, request);
    }
}
