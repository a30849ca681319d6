package app.location;

import android.location.Location;

import app.tasks.Continuation;
import app.tasks.Task;
import app.tasks.TaskSource;

/**
 * Copies a finished task's location or exception into another TaskSource and returns that source's
 * task.
 */
public final class LastLocationForwarder implements Continuation {
    public final TaskSource source;
    public LastLocationForwarder(TaskSource source) { this.source = source; }

    @Override
    public final Object then(Task task) {
        TaskSource source = this.source;
        if (task.isSuccessful()) {
            source.setLocationResult((Location) task.getResult());
        } else {
            Exception e = task.getException();
            // A failed task without an exception leaves the source unset.
            if (e != null) {
                source.setException(e);
            }
        }
        return source.getTask();
    }
}
