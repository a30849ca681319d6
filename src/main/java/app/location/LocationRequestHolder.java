package app.location;

import com.google.android.gms.internal.location.InternalLocationRequest;
import com.google.android.gms.location.LocationRequest;

/**
 * A location request as the service takes it, with no attribution tag.
 */
public final class LocationRequestHolder extends InternalLocationRequest {
    public LocationRequestHolder(LocationRequest request) {
        super(null, request);
    }
}
