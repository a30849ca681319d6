package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes by PendingIntent through B0. Completion comes from PendingIntentTaskCallback, as in
 * requestPendingIntentUpdates.
 */
public final class RemoveUpdatesIntentCall implements RemoteCall {
    public final PendingIntent intent;
    public RemoveUpdatesIntentCall(PendingIntent intent) { this.intent = intent; }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        PendingIntent pendingIntent = this.intent;
        com.google.android.gms.internal.location.a0_2 locationService = (com.google.android.gms.internal.location.a0_2) service;
        TaskCompletionSource ts = (TaskCompletionSource) taskSource;
        locationService.B0(pendingIntent, new PendingIntentTaskCallback(ts));
    }
}
