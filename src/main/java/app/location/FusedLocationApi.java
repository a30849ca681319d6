package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import app.annotation.NonNull;
import app.annotation.RequiresPermission;
import app.api.ApiClient;
import app.api.PendingStatusResult;

/**
 * Older ApiClient-based entry points; most methods return a PendingStatusResult of Status.
 */
@Deprecated
public interface FusedLocationApi {
    @Deprecated
    @NonNull
    String LOCATION_ACTION = "com.google.android.location.LOCATION";

    /**
     * Same string value as FusedLocationClient.MOCK_LOCATION_KEY.
     */
    @NonNull
    String MOCK_LOCATION = "mockLocation";

    /**
     * anyOf means either coarse or fine location permission satisfies the annotation.
     */
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingStatusResult<Status> requestLocationUpdates(@NonNull ApiClient client,
                                       @NonNull LocationRequest request,
                                       @NonNull LocationListener listener, @NonNull Looper looper);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingStatusResult<Status> requestLocationUpdates(@NonNull ApiClient client, @NonNull LocationRequest request,
                                       @NonNull LocationCallback callback,
                                       @NonNull Looper looper);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingStatusResult<Status> requestLocationUpdates(@NonNull ApiClient client, @NonNull LocationRequest request,
                                       @NonNull LocationListener listener);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingStatusResult<Status> requestLocationUpdates(@NonNull ApiClient client, @NonNull LocationRequest request, @NonNull PendingIntent intent);

    /**
     * The removal overloads and flushLocations carry no location permission annotation.
     */
    @NonNull
    PendingStatusResult<Status> removeLocationUpdates(@NonNull ApiClient client, @NonNull LocationCallback callback);

    @NonNull
    PendingStatusResult<Status> removeLocationUpdates(@NonNull ApiClient client, @NonNull LocationListener listener);

    @NonNull
    PendingStatusResult<Status> removeLocationUpdates(@NonNull ApiClient client, @NonNull PendingIntent intent);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingStatusResult<Status> setMockMode(@NonNull ApiClient client, boolean isMock);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingStatusResult<Status> setMockLocation(@NonNull ApiClient client, @NonNull Location location);

    @NonNull
    PendingStatusResult<Status> flushLocations(@NonNull ApiClient client);

    /**
     * Returns a Location directly instead of a pending result.
     */
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    Location getLastLocation(@NonNull ApiClient client);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    LocationAvailability getLocationAvailability(@NonNull ApiClient client);
}
