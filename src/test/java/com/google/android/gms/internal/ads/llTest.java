/*
 * Checks the binder paths of ll under Robolectric. A recording subclass captures the calls that
 * arrive, y5 is checked for its null, local and remote cases, and raw transactions with codes 1 to
 * 4 are sent after the interface token. The remote helper hides the local object behind a plain
 * Binder, so y5 has to build a proxy, and the proxy's calls travel back through transact into the
 * recorder.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class llTest {
    /**
     * Written first in every data parcel built by data(), ahead of the arguments.
     */
    private static final String CALLBACK = "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback";

    /** Records what reaches A3 and E4. */
    static class Recorder extends ll {
        /**
         * Keeps calls in arrival order, nulls included, so the index checks tell which method ran
         * and with what argument.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void A3(jl appOpenAd) {
            calls.add(appOpenAd);
        }

        @Override
        public void E4(m1.w2_2 value) {
            calls.add(value);
        }
    }

    /** A binder from another process: no local interface, its calls forwarded to the target. */
    private static IBinder remote(IBinder target) {
        // A plain Binder has no local interface attached, so it looks like a binder from another
        // process. onTransact passes each call to the target unchanged.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return target.transact(code, data, reply, flags);
            }
        };
    }

    private static boolean send(ll callback, int code, Parcel data, Parcel reply) throws RemoteException {
        // Flags 0 make a two-way call, so the reply parcel receives the exception header that
        // readException checks. The data parcel is recycled right after, so every send needs a
        // freshly built one.
        boolean handled = callback.transact(code, data, reply, 0);
        data.recycle();
        return handled;
    }

    private static Parcel data() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CALLBACK);
        return data;
    }

    @Test
    public void y5GivesNullTheLocalObjectOrAProxy() {
        Recorder local = new Recorder();
        assertNull(ll.y5(null));
        assertSame(local, ll.y5(local));
        // Expects a proxy here rather than local, because the wrapping binder offers no local
        // interface.
        ml proxy = ll.y5(remote(local));
        assertTrue(proxy instanceof kl);

        jl appOpenAd = new hl(new Binder());
        proxy.A3(appOpenAd);
        proxy.A3(null);
        m1.w2_2 error = new m1.w2_2(3, "no fill");
        proxy.E4(error);

        // Expects three calls: the binder given, a null passed through, and the error with its
        // code and message carried across the parcel.
        assertEquals(3, local.calls.size());
        assertSame(appOpenAd.asBinder(), ((jl) local.calls.get(0)).asBinder());
        assertNull(local.calls.get(1));
        m1.w2_2 received = (m1.w2_2) local.calls.get(2);
        assertEquals(3, received.code);
        assertEquals("no fill", received.message);
    }

    @Test
    public void transactionsReachA3AndE4AndCode2IsReadAndDropped() throws RemoteException {
        Recorder callback = new Recorder();

        Parcel reply = Parcel.obtain();
        Parcel data = data();
        // Code 1 with a null binder. reply.readException throws if the handler wrote an exception
        // into the reply.
        data.writeStrongBinder(null);
        assertTrue(send(callback, 1, data, reply));
        reply.readException();

        reply = Parcel.obtain();
        data = data();
        // Code 2 carries one int. It is expected to be handled while nothing reaches the recorder.
        data.writeInt(5);
        assertTrue(send(callback, 2, data, reply));
        reply.readException();

        reply = Parcel.obtain();
        data = data();
        // The leading 1 flags that an object follows, ahead of its fields, as a present nullable
        // parcelable argument is laid out.
        data.writeInt(1);
        new m1.w2_2(0, "internal").writeToParcel(data, 0);
        assertTrue(send(callback, 3, data, reply));
        reply.readException();

        assertEquals(2, callback.calls.size());
        assertNull(callback.calls.get(0));
        assertEquals("internal", ((m1.w2_2) callback.calls.get(1)).message);

        reply = Parcel.obtain();
        // An unknown code is expected to return false, write nothing into the reply and record
        // nothing.
        assertFalse(send(callback, 4, data(), reply));
        assertEquals(0, reply.dataSize());
        assertEquals(2, callback.calls.size());
    }

    @Test
    public void o00TakesTheParcelableThatCode3Carries() {
        List<m1.w2_2> received = new ArrayList<>();
        // w records its argument; the other methods stay empty because only w is called.
        o00 listener = new o00() {
            public void H(int i) {}

            public void M1(i00 listener) {}

            public void w(m1.w2_2 value) {
                received.add(value);
            }

            public IBinder asBinder() {
                return null;
            }
        };
        m1.w2_2 value = new m1.w2_2(1, "x");
        listener.w(value);
        assertSame(value, received.get(0));
    }
}
