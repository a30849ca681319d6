package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a task from the status that the location service answers: null on success, an
 * ApiException otherwise.
 */
public class PendingIntentTaskCallback extends IStatusCallback.Stub {
    private final TaskCompletionSource<Void> source;

    public PendingIntentTaskCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, source);
    }
}
