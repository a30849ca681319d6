/*
 * Used by FusedLocationClient.removeLocationUpdates(PendingIntent). The intent fixed at
 * construction goes to removePendingIntentUpdates, with a PendingIntentTaskCallback around the
 * task source, so the outcome of the removal completes the returned task.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes by PendingIntent through removePendingIntentUpdates. Completion comes from
 * PendingIntentTaskCallback, as in requestPendingIntentUpdates.
 */
public final class RemoveUpdatesIntentCall implements RemoteCall {
    public final PendingIntent intent;
    public RemoveUpdatesIntentCall(PendingIntent intent) { this.intent = intent; }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        PendingIntent pendingIntent = this.intent;
        com.google.android.gms.internal.location.LocationServiceClient locationService = (com.google.android.gms.internal.location.LocationServiceClient) service;
        TaskCompletionSource ts = (TaskCompletionSource) taskSource;
        // accept sets no result itself and lets any RemoteException propagate.
        locationService.removePendingIntentUpdates(pendingIntent, new PendingIntentTaskCallback(ts));
    }
}
