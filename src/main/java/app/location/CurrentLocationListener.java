/*
 * Serves a one-off location request: the first batch of results settles the caller's task and then
 * stops further updates.
 */
package app.location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a current-location task with the first location and removes itself.
 */
public final class CurrentLocationListener extends LocationCallback {
    private final FusedLocationClient client;
    private final TaskCompletionSource source;

    public CurrentLocationListener(FusedLocationClient client, TaskCompletionSource source) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // trySetResult ignores an already settled task, so a result arriving after a failure
        // changes nothing.
        source.trySetResult(result.getLastLocation());
        client.removeLocationUpdates(this);
    }
}
