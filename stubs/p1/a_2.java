package p1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's interstitial ad. b() loads one and hands it to the callback on the
 * main thread; e() shows it, which reports shown and then dismissed on the main thread. No ad
 * service is reached.
 */
public class a_2 {
    f1.l_2 contentCallback;

    public static void b(Context context, String adUnitId, f1.f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    public void c(f1.l_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) {
                // Dismissal follows at once here, while the SDK reports it only when the user
                // closes the ad.
                contentCallback.e();
                contentCallback.b();
            }
        });
    }
}
