package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK's listener interface that o00.M1 takes.
 */
public interface i00 extends IInterface {
}
