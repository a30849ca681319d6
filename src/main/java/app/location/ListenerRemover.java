/*
 * Made for one registered location callback and run as the remote call that drops it. The removed
 * flag lets a request the service ended by itself skip that call.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.LocationServiceClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Unregisters the holder's callback from the location service; completes with true.
 */
public final class ListenerRemover implements ListenerUnregistrar {
    private final ListenerHolder holder;
    /**
     * volatile, so a markRemoved made on one thread is seen by accept on another.
     */
    private volatile boolean removed;

    public ListenerRemover(FusedLocationClient client, ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void markRemoved() {
        removed = true;
    }

    @Override
    public void accept(Object service, Object taskSource) {
        // After markRemoved, the service has already dropped the listener, so only the task is
        // completed.
        if (!removed) {
            ((LocationServiceClient) service).removeListener(holder.getListenerKey());
        }
        ((TaskCompletionSource) taskSource).setResult(true);
    }
}
