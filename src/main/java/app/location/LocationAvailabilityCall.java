/*
 * Used by FusedLocationClient.getLocationAvailability through doRead. The service's answer is set
 * on the task inside accept, with no callback awaited.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stateless call that completes the task with the service's getLocationAvailability() result;
 * shared through AVAILABILITY_CALL.
 */
public final class LocationAvailabilityCall implements RemoteCall {
    /**
     * A single shared instance serves every request, since the call keeps no fields.
     */
    public static final RemoteCall AVAILABILITY_CALL = new LocationAvailabilityCall();

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        com.google.android.gms.internal.location.LocationServiceClient locationService = (com.google.android.gms.internal.location.LocationServiceClient) service;
        ((TaskCompletionSource) taskSource).setResult(locationService.getLocationAvailability());
    }
}
