/*
 * Carries one PendingIntent and, when run, passes it to the service's removeUpdatesWithCallback
 * along with a TaskCompletionCallback over the given task source.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends the PendingIntent through removeUpdatesWithCallback. accept sets no result;
 * TaskCompletionCallback completes the task.
 */
public final class RemoveUpdatesWithCallbackCall implements RemoteCall {
    /**
     * Fixed at construction, so the same intent is sent each time accept runs.
     */
    public final PendingIntent intent;
    public RemoveUpdatesWithCallbackCall(PendingIntent intent) { this.intent = intent; }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        PendingIntent pendingIntent = this.intent;
        com.google.android.gms.internal.location.LocationServiceClient locationService = (com.google.android.gms.internal.location.LocationServiceClient) service;
        TaskCompletionSource ts = (TaskCompletionSource) taskSource;
        // Any RemoteException from the service propagates out of accept.
        locationService.removeUpdatesWithCallback(pendingIntent, new TaskCompletionCallback(ts));
    }
}
