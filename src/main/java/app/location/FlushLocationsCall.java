package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.LocationServiceClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks the service to flush the locations it holds back; stateless, shared through INSTANCE.
 */
public final class FlushLocationsCall implements RemoteCall {
    public static final RemoteCall INSTANCE = new FlushLocationsCall();

    @Override
    public void accept(Object service, Object taskSource) throws RemoteException {
        ((LocationServiceClient) service).flushLocations(new TaskCompletionCallback((TaskCompletionSource) taskSource));
    }
}
