package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a task from the status that the location service answers, as PendingIntentTaskCallback.
 */
public final class TaskCompletionCallback extends PendingIntentTaskCallback {
    public TaskCompletionCallback(TaskCompletionSource source) {
        super(source);
    }
}
