package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends the PendingIntent through K0, then completes the task with null.
 */
public final class ClearUpdatesCall implements RemoteCall {
    public final PendingIntent intent;
    public ClearUpdatesCall(PendingIntent intent) { this.intent = intent; }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        PendingIntent pendingIntent = this.intent;
        com.google.android.gms.internal.location.a0_2 locationService = (com.google.android.gms.internal.location.a0_2) service;
        TaskCompletionSource ts = (TaskCompletionSource) taskSource;
        locationService.K0(pendingIntent);
        // The result is set as soon as K0 returns; no service callback is awaited.
        ts.setResult(null);
    }
}
