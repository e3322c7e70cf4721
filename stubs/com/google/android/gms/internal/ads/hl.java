package com.google.android.gms.internal.ads;

import android.os.IBinder;

/**
 * Stand-in for the ads SDK's proxy of an app-open ad that lives behind a remote binder.
 */
public class hl implements jl {
    private final IBinder remote;

    public hl(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
