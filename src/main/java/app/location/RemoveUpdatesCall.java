/*
 * Holds a PendingIntent fixed at construction. When run with a LocationServiceClient and a
 * TaskCompletionSource, accept passes the intent to the service's removeUpdates and sets no result
 * itself.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes by PendingIntent through removeUpdates. Unlike ClearUpdatesCall, the result comes from
 * TaskCompletionCallback.
 */
public final class RemoveUpdatesCall implements RemoteCall {
    public final PendingIntent intent;
    public RemoveUpdatesCall(PendingIntent intent) { this.intent = intent; }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        PendingIntent pendingIntent = this.intent;
        com.google.android.gms.internal.location.LocationServiceClient locationService = (com.google.android.gms.internal.location.LocationServiceClient) service;
        TaskCompletionSource ts = (TaskCompletionSource) taskSource;
        // A RemoteException from removeUpdates propagates out of accept.
        locationService.removeUpdates(pendingIntent, new TaskCompletionCallback(ts));
    }
}
