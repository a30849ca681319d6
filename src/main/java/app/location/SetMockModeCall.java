/*
 * A remote call that switches the location service's mock mode to the stored flag. The service's
 * status reply settles the task through TaskCompletionCallback.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.LocationServiceClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Turns the service's mock mode on or off.
 */
public final class SetMockModeCall implements RemoteCall {
    private final boolean isMock;

    public SetMockModeCall(boolean isMock) {
        this.isMock = isMock;
    }

    /**
     * Both arguments arrive untyped and are cast, so they must be a LocationServiceClient and a
     * TaskCompletionSource.
     */
    @Override
    public void accept(Object service, Object taskSource) throws RemoteException {
        ((LocationServiceClient) service).setMockMode(isMock, new TaskCompletionCallback((TaskCompletionSource) taskSource));
    }
}
