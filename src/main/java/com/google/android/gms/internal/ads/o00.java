package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class o00 extends po implements q00 {
    public o00(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    @Override
    public final IBinder X7(IObjectWrapper firstWrapper, IObjectWrapper secondWrapper, IObjectWrapper thirdWrapper, int i) throws RemoteException {
        Parcel data = F0();
        // The remote side reads in this order: three wrappers, then the fixed int.
        ro.f(data, firstWrapper);
        ro.f(data, secondWrapper);
        ro.f(data, thirdWrapper);
        data.writeInt(240304000);
        // Transaction code 1 selects the remote call.
        Parcel reply = T0(1, data);
        IBinder strongBinder = reply.readStrongBinder();
        // The binder is read before the reply is recycled; a recycled parcel must not be read.
        reply.recycle();
        return strongBinder;
    }
}
