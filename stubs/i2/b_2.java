// Stand-in for the ads SDK's background app-open load: the same load as the inline path.
package i2;

import android.app.Activity;
import android.os.RemoteException;

public class b_2 implements Runnable {
    private final String adUnitId;
    private final g2.e_2 request;
    private final a_2.a_3 callback;

    public b_2(Activity activity, String adUnitId, g2.e_2 request, a_2.a_3 callback) {
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            n2.j0_2 manager = new n2.j0_2();
            manager.m3(new n3.ol(callback, adUnitId));
            manager.s4(request.a);
        } catch (RemoteException e) {
            n3.r80.i("#007 Could not call remote method.", e);
        }
    }
}
