package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.IInterface;

/* Stand-in for Google Play services' location binder proxy base: the remote binder and its interface descriptor. */
public class LocationBinderProxy implements IInterface {
    private final IBinder remote;
    protected final String descriptor;

    protected LocationBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
