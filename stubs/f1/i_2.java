package f1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner view: a plain labelled box of the chosen size that shows once
 * b() (load) has run on the main thread. No ad service is reached.
 */
public class i_2 extends TextView {
    g_2 adSize;

    public i_2(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Only a real ad service reads the unit id. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void b(f_2 request) {
        post(() -> {
            float density = getResources().getDisplayMetrics().density;
            setWidth((int) (adSize.widthDp * density));
            setHeight((int) (adSize.heightDp * density));
            setText("Ad");
            setGravity(Gravity.CENTER);
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.DKGRAY);
            setVisibility(VISIBLE);
        });
    }
}
