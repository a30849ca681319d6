/*
 * Base for location listeners that receive calls over Binder. Subclasses implement
 * onLocationChanged, and dispatchTransaction turns incoming transactions into calls to it.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocationListenerStub extends com.google.android.gms.internal.location.LocationBinderStub implements LocationListenerInterface {
    public LocationListenerStub() { super("com.google.android.gms.location.ILocationListener"); }

    public static LocationListenerInterface asInterface(IBinder binder) {
        // A binder with a local implementation of the interface returns that object; any other
        // binder is wrapped in a LocationListenerProxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        return localInterface instanceof LocationListenerInterface ? (LocationListenerInterface) localInterface : new LocationListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transaction 1 delivers a new location.
        if (code == 1) {
            // The location is read as nullable, so a listener can receive null.
            onLocationChanged(com.google.android.gms.internal.location.ParcelHelper.readNullableParcelable(data, Location.CREATOR));
            return true;
        }
        // Any other transaction code is reported as unhandled by returning false.
        return false;
    }
}
