package app.location;

import com.google.android.gms.internal.location.a0_2;

import app.api.Api;

/**
 * The location API: its calls run against the location service client.
 */
public final class LocationApiKey {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API", a0_2::new);

    private LocationApiKey() {
    }
}
