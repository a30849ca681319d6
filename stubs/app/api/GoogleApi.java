package app.api;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.api.internal.ListenerRegistration;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import app.api.internal.RemoteCallBuilder;

/**
 * Stand-in for Google Play services' GoogleApi (the served one sends each call through a binder to
 * Play services, which these machines lack): runs each call at once in this process against the
 * client that the Api builds, and keeps the registered listeners by key.
 */
public abstract class GoogleApi<O extends Api.ApiOptions> {
    private final Context context;
    private final Object client;
    private final StatusExceptionMapper exceptionMapper;
    private final Map<ListenerHolder.ListenerKey<?>, ListenerRegistration> listeners = new HashMap<>();

    protected GoogleApi(Activity activity, Api<O> api, O options, StatusExceptionMapper exceptionMapper) {
        this((Context) activity, api, options, exceptionMapper);
    }

    protected GoogleApi(Context context, Api<O> api, O options, StatusExceptionMapper exceptionMapper) {
        this.context = context;
        this.client = api.clientBuilder.buildClient(context);
        this.exceptionMapper = exceptionMapper;
    }

    protected String getAttributionTag() {
        return context.getAttributionTag();
    }

    protected <R> Task<R> doRead(RemoteCallBuilder.ApiCall call) {
        return run(call.remoteCall);
    }

    protected <R> Task<R> doWrite(RemoteCallBuilder.ApiCall call) {
        return run(call.remoteCall);
    }

    /** Registers the holder's listener; a listener registered again replaces its registration. */
    public Task<Void> registerListener(ListenerRegistration methods) {
        ListenerHolder.ListenerKey<?> key = methods.holder.getListenerKey();
        synchronized (listeners) {
            listeners.put(key, methods);
        }
        Task<Void> task = run(methods.register);
        if (task.isComplete() && !task.isSuccessful()) {
            synchronized (listeners) {
                listeners.remove(key, methods);
            }
        }
        return task;
    }

    /** Unregisters the listener of the key: false when none is registered under it. */
    public Task<Boolean> unregisterListener(ListenerHolder.ListenerKey<?> key) {
        ListenerRegistration methods;
        synchronized (listeners) {
            methods = listeners.remove(key);
        }
        if (methods == null) {
            return Tasks.forResult(false);
        }
        Task<Boolean> task = run(methods.unregister);
        methods.holder.clear();
        return task;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <R> Task<R> run(RemoteCall call) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        try {
            call.accept(client, source);
        } catch (RemoteException e) {
            source.trySetException(exceptionMapper.getException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }
}
