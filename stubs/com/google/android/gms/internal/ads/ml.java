package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK's app-open ad load callback interface: A3 loaded, E4 failed.
 */
public interface ml extends IInterface {
    void A3(jl appOpenAd);

    void E4(m1.w2_2 value);
}
