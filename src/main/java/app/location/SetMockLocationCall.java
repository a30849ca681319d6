/*
 * A remote call that hands the stored location to the service's mock-location setter. The
 * service's status reply then settles the task.
 */
package app.location;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.LocationServiceClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Reports a mock location through the service.
 */
public final class SetMockLocationCall implements RemoteCall {
    private final Location location;

    public SetMockLocationCall(Location location) {
        this.location = location;
    }

    /**
     * The task is settled only through TaskCompletionCallback, once the service answers with a
     * status.
     */
    @Override
    public void accept(Object service, Object taskSource) throws RemoteException {
        ((LocationServiceClient) service).setMockLocation(location, new TaskCompletionCallback((TaskCompletionSource) taskSource));
    }
}
