package z2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's consent information. b() updates it and answers on the main
 * thread; a() tells whether a consent form is available (always, here); c() is the consent
 * status: 2 (required) until a form has been shown, 3 (obtained) after. The status is kept in
 * the app's own preferences. No consent service is reached.
 */
public class c_2 {
    public static final int REQUIRED = 2, OBTAINED = 3;
    final SharedPreferences store;

    public interface b_2 {
        void a();
    }

    /** The listener for a form error, taken by every failure and dismissal call. */
    public interface a_2 {
        void a(e_2 formError);
    }

    c_2(Context context) {
        store = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void b(Activity activity, d_2 params, b_2 onUpdated, a_2 onFailed) {
        // params and onFailed are ignored and the update always succeeds, while the SDK's update
        // can fail.
        new Handler(Looper.getMainLooper()).post(onUpdated::a);
    }

    public boolean a() {
        return true;
    }

    public int c() {
        return store.getBoolean("obtained", false) ? OBTAINED : REQUIRED;
    }

    void obtain() {
        store.edit().putBoolean("obtained", true).commit();
    }
}
