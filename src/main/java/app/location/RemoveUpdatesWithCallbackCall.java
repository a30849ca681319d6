package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends the PendingIntent through L0. accept sets no result; TaskCompletionCallback completes the
 * task.
 */
public final class RemoveUpdatesWithCallbackCall implements RemoteCall {
    public final PendingIntent intent;
    public RemoveUpdatesWithCallbackCall(PendingIntent intent) { this.intent = intent; }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        PendingIntent pendingIntent = this.intent;
        com.google.android.gms.internal.location.a0_2 locationService = (com.google.android.gms.internal.location.a0_2) service;
        TaskCompletionSource ts = (TaskCompletionSource) taskSource;
        locationService.L0(pendingIntent, new TaskCompletionCallback(ts));
    }
}
