package w1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's rewarded ad. b() loads one and hands it to the callback on the main
 * thread after LOAD_MILLIS, as long as a video takes to arrive over a slow network (longer than
 * the 5 s after which the app offers to stop waiting); c() shows it, which grants the reward
 * through the listener on the main thread. No ad service is reached.
 */
public class c_2 {
    static final long LOAD_MILLIS = 6000;

    /** The reward listener that c() takes. */
    public interface a_2 {
        void a(b_2 rewardItem);
    }

    public static void b(Context context, String adUnitId, f1.f_2 request, d_2 callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.b(new c_2()), LOAD_MILLIS);
    }

    public void c(Activity activity, a_2 rewardListener) {
        // The reward comes at once here, while the SDK grants it only after the user watches the
        // ad.
        new Handler(Looper.getMainLooper()).post(() -> rewardListener.a(new b_2()));
    }
}
