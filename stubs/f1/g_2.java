package f1;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner size: a() gives an adaptive banner of the given width in dp.
 */
public class g_2 {
    final int widthDp, heightDp;

    g_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static g_2 a(Context context, int widthDp) {
        // The height is fixed at 50 dp here, while the SDK's adaptive size derives it from the
        // width and the device.
        return new g_2(widthDp, 50);
    }
}
