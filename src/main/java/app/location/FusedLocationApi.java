/*
 * Declares the older GoogleApiClient-based location contract, deprecated as a whole. Each
 * operation takes a client, and most return a PendingResult<Status>; getLastLocation and
 * getLocationAvailability return their value directly. Updates can be requested with a
 * LocationListener, a LocationCallback or a PendingIntent, and there is a removal overload for
 * each of the three kinds.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;

@Deprecated
public interface FusedLocationApi {
    /**
     * Intent action string, which also carries its own deprecation on top of the deprecation of
     * the interface.
     */
    @Deprecated
    @NonNull
    String LOCATION_ACTION = "com.google.android.location.LOCATION";

    /**
     * Key string whose value equals FusedLocationClient.MOCK_LOCATION_KEY, so the two constants
     * stay in step only if they are edited together.
     */
    @NonNull
    String MOCK_LOCATION = "mockLocation";

    /**
     * Every request overload needs coarse or fine location permission, per the RequiresPermission
     * annotation. The removal overloads and flushLocations carry no such annotation.
     */
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdates(@NonNull GoogleApiClient client,
                                       @NonNull LocationRequest request,
                                       @NonNull LocationListener listener, @NonNull Looper looper);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationRequest request,
                                       @NonNull LocationCallback callback,
                                       @NonNull Looper looper);

    /**
     * This listener form takes no Looper, unlike the four-argument listener overload.
     */
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationRequest request,
                                       @NonNull LocationListener listener);

    /**
     * The PendingIntent form also takes no Looper, because updates are tied to the intent rather
     * than to a callback object.
     */
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationRequest request, @NonNull PendingIntent intent);

    @NonNull
    PendingResult<Status> removeLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationCallback callback);

    @NonNull
    PendingResult<Status> removeLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationListener listener);

    @NonNull
    PendingResult<Status> removeLocationUpdates(@NonNull GoogleApiClient client, @NonNull PendingIntent intent);

    /**
     * Mock mode and mock location are guarded by the same location permissions as the requests.
     */
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> setMockMode(@NonNull GoogleApiClient client, boolean isMock);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> setMockLocation(@NonNull GoogleApiClient client, @NonNull Location location);

    @NonNull
    PendingResult<Status> flushLocations(@NonNull GoogleApiClient client);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    Location getLastLocation(@NonNull GoogleApiClient client);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    LocationAvailability getLocationAvailability(@NonNull GoogleApiClient client);
}
