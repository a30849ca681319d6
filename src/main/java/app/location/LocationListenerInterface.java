/*
 * Binder interface whose single call delivers a location update to a listener.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationListenerInterface extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
