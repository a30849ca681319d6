package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a current-location task with null when its request ends without a location.
 */
public final class TaskResultCallback implements ListenerNotifier {
    private final TaskCompletionSource source;

    public TaskResultCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void onRemoved() {
        source.trySetResult(null);
    }
}
