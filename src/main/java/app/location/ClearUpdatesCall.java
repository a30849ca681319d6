package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends the PendingIntent through clearUpdates, then completes the task with null.
 */
public final class ClearUpdatesCall implements RemoteCall {
    public final PendingIntent intent;
    public ClearUpdatesCall(PendingIntent intent) { this.intent = intent; }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        PendingIntent pendingIntent = this.intent;
        com.google.android.gms.internal.location.LocationServiceClient locationService = (com.google.android.gms.internal.location.LocationServiceClient) service;
        TaskCompletionSource ts = (TaskCompletionSource) taskSource;
        locationService.clearUpdates(pendingIntent);
        // The result is set as soon as clearUpdates returns; no service callback is awaited.
        ts.setResult(null);
    }
}
