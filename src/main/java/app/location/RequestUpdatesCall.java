/*
 * Registers a LocationRequestHolder together with a PendingIntent through the service's
 * requestUpdates. Completion of the task is left to a TaskCompletionCallback built over the task
 * source.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Registers the request with a PendingIntent. accept never sets a result itself; the
 * TaskCompletionCallback passed to requestUpdates completes the task.
 */
public final class RequestUpdatesCall implements RemoteCall {
    /**
     * Both fields are fixed at construction, so running the call again sends the same request and
     * the same intent.
     */
    public final LocationRequestHolder request;
    public final PendingIntent intent;
    public RequestUpdatesCall(LocationRequestHolder request, PendingIntent intent) {
        this.request = request;
        this.intent = intent;
    }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        LocationRequestHolder requestHolder = this.request;
        PendingIntent pendingIntent = this.intent;
        com.google.android.gms.internal.location.LocationServiceClient locationService = (com.google.android.gms.internal.location.LocationServiceClient) service;
        TaskCompletionSource ts = (TaskCompletionSource) taskSource;
        // Any RemoteException thrown here propagates out of accept.
        locationService.requestUpdates(requestHolder, pendingIntent, new TaskCompletionCallback(ts));
    }
}
