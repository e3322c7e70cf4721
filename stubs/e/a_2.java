package e;

import android.app.Activity;

/**
 * Stand-in for the outside activity base class that MainActivity extends, which can't be had
 * under this name. It adds nothing to android.app.Activity.
 */
public class a_2 extends Activity {
}
