// Stand-in for the ads SDK's logger.
package n3;

import android.util.Log;

public class r80 {
    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
