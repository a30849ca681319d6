package app.location;

import com.google.android.gms.common.Feature;

/**
 * Features of the location service that calls ask for.
 */
public final class LocationFeatures {
    public static final Feature CURRENT_LOCATION = new Feature("get_current_location", 1L);

    private LocationFeatures() {
    }
}
