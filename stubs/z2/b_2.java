package z2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's consent form. a() shows it; on the main thread the user's
 * consent is recorded as obtained and the dismissal listener runs with no error. Nothing is drawn.
 */
public class b_2 {
    final c_2 info;

    b_2(c_2 info) {
        this.info = info;
    }

    public void a(Activity activity, c_2.a_2 onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Consent is recorded without any user choice, unlike the SDK's form.
            info.obtain();
            onDismissed.a(null);
        });
    }
}
