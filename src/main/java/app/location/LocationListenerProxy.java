/*
 * Client-side binder proxy for the location listener interface. LocationListenerStub.asInterface
 * creates it when the binder has no matching local implementation.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;

public final class LocationListenerProxy extends com.google.android.gms.internal.location.LocationBinderProxy implements LocationListenerInterface {
    public LocationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        throw null;
    }
}
