/*
 * Used by getCurrentLocation to copy the inner task's outcome into a TaskCompletionSource built
 * with the cancellation token; the caller receives that source's task.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Copies a finished task's location or exception into another TaskCompletionSource and returns that source's
 * task.
 */
public final class LastLocationForwarder implements Continuation {
    public final TaskCompletionSource source;
    public LastLocationForwarder(TaskCompletionSource source) { this.source = source; }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = this.source;
        if (task.isSuccessful()) {
            source.setResult((Location) task.getResult());
        } else {
            Exception e = task.getException();
            // A cancelled task has no exception, so nothing is set here and the source is left to
            // its token.
            if (e != null) {
                source.setException(e);
            }
        }
        return source.getTask();
    }
}
