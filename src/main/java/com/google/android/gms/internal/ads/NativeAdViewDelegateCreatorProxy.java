/*
 * Client-side binder proxy that makes one remote call to create a native ad view delegate.
 * createNativeAdViewDelegate writes three object wrappers and a fixed integer into a parcel, sends
 * transaction code 1, and returns the binder read from the reply.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class NativeAdViewDelegateCreatorProxy extends BinderProxyBase implements NativeAdViewDelegateCreator {
    public NativeAdViewDelegateCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    @Override
    public final IBinder createNativeAdViewDelegate(IObjectWrapper firstWrapper, IObjectWrapper secondWrapper, IObjectWrapper thirdWrapper, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, firstWrapper);
        ParcelWriter.writeStrongInterface(data, secondWrapper);
        ParcelWriter.writeStrongInterface(data, thirdWrapper);
        data.writeInt(240304000);
        Parcel reply = transactForReply(1, data);
        IBinder strongBinder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return strongBinder;
    }
}
