// Stand-in for the ads SDK's background app-open load; never run, as this stand-in's background-load flag is off.
package i2;

import android.app.Activity;

public class b_2 implements Runnable {
    public b_2(Activity activity, String adUnitId, g2.e_2 request, a_2.a_3 callback) {
    }

    @Override
    public void run() {
    }
}
