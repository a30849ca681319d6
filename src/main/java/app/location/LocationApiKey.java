package app.location;

import com.google.android.gms.internal.location.LocationServiceClient;

import app.api.Api;

/**
 * The location API: its calls run against the location service client.
 */
public final class LocationApiKey {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API", LocationServiceClient::new);

    private LocationApiKey() {
    }
}
