/*
 * Binder interface with three methods, taking an int, an i00 and a w2_2.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface o00 extends IInterface {
    void H(int i);

    void M1(i00 listener);

    void w(m1.w2_2 value);
}
