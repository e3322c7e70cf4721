package z2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's entry point: a() gives the consent information, b() loads a
 * consent form and hands it over on the main thread.
 */
public class f_2 {

    public interface b_2 {
        void a(z2.b_2 consentForm);
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public static void b(Context context, b_2 onLoaded, c_2.a_2 onFailed) {
        // Loading never fails here, so onFailed is never called.
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.a(new z2.b_2(a(context))));
    }
}
