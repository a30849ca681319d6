/*
 * Listens to the task that registered a one-off location request and passes its failure on to the
 * caller's current-location task.
 */
package app.location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Fails a current-location task when its request could not be registered.
 */
public final class CurrentLocationCompletion implements OnCompleteListener {
    private final TaskCompletionSource source;

    public CurrentLocationCompletion(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        // trySetException leaves a task that is already settled, for example by a location,
        // unchanged.
        if (!task.isSuccessful() && task.getException() != null) {
            source.trySetException(task.getException());
        }
    }
}
