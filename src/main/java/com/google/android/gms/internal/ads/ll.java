/*
 * Turns incoming binder transactions into calls on this object's own methods, and turns a raw
 * IBinder into an ml. The static y5 returns a same-process implementation found under the
 * interface descriptor when there is one, and otherwise wraps the binder in a new kl. x5 reads the
 * transaction code and its parcel arguments.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ll extends fj implements ml {
    public static ml y5(IBinder iBinder) {
        // A null binder gives null, not a wrapper.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
        if (queryLocalInterface instanceof ml) {
            return (ml) queryLocalInterface;
        }
        return new kl(iBinder);
    }

    public ll() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override // com.google.android.gms.internal.ads.fj
    protected final boolean x5(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 carries a binder that becomes a jl and goes to A3; a null binder stays null. Code
        // 3 carries a value read through w2_2's CREATOR and goes to E4. Code 2's int is read and
        // dropped. Any other code returns false and writes no reply.
        if (code == 1) {
            IBinder strongBinder = data.readStrongBinder();
            jl appOpenAd = null;
            if (strongBinder != null) {
                IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                if (queryLocalInterface instanceof jl) {
                    appOpenAd = (jl) queryLocalInterface;
                } else {
                    appOpenAd = new hl(strongBinder);
                }
            }
            gj.c(data);
            A3(appOpenAd);
        } else if (code != 2) {
            if (code != 3) {
                return false;
            }
            m1.w2_2 value = (m1.w2_2) gj.a(data, m1.w2_2.CREATOR);
            gj.c(data);
            E4(value);
        } else {
            data.readInt();
            gj.c(data);
        }
        reply.writeNoException();
        return true;
    }
}
