/*
 * Sits between the location service and one registration. The status reply answers the task that
 * asked to register, and a later end of the request is forwarded to the notifier.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.LocationServiceClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the registration task from the service's status and passes the end of the request on.
 */
public final class RequestCallbackAdapter implements LocationServiceClient.UpdatesCallback {
    private final TaskCompletionSource<Void> source;
    private final ListenerNotifier notifier;

    public RequestCallbackAdapter(TaskCompletionSource source, ListenerNotifier notifier) {
        this.source = source;
        this.notifier = notifier;
    }

    @Override
    public void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, source);
    }

    @Override
    public void onRemoved() {
        // The notifier is called without a null check, so the constructor must be given one.
        notifier.onRemoved();
    }
}
