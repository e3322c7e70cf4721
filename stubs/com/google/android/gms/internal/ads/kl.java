package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's proxy of the app-open ad load callback behind a remote binder: it
 * sends A3 as transaction 1 and E4 as transaction 3, in the form that ll.x5 reads.
 */
public class kl implements ml {
    private final IBinder remote;

    public kl(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void A3(jl appOpenAd) {
        Parcel data = obtainData();
        data.writeStrongBinder(appOpenAd == null ? null : appOpenAd.asBinder());
        send(1, data);
    }

    @Override
    public void E4(m1.w2_2 value) {
        Parcel data = obtainData();
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
        send(3, data);
    }

    private Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
        return data;
    }

    private void send(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
