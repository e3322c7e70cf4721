package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK's app-open ad interface.
 */
public interface jl extends IInterface {
}
