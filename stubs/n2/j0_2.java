// Stand-in for the ads SDK's ad manager and ad-loader builder: it keeps the failure listeners and answers every load with no fill.
package n2;

import android.os.RemoteException;

public class j0_2 {
    private n3.ol appOpenListener;
    private n3_2 adListener;

    /** Sets the app-open orientation. */
    public void T2(c4_2 orientation) throws RemoteException {
    }

    /** Sets the app-open load listener. */
    public void m3(n3.ol listener) throws RemoteException {
        appOpenListener = listener;
    }

    /** Sets the native-ad listener, which no load ever calls. */
    public void M3(n3.u20 listener) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void U2(n3_2 listener) throws RemoteException {
        adListener = listener;
    }

    /** Loads an ad: no fill, told to the listeners on the main thread. */
    public void s4(f2_2 request) throws RemoteException {
        n3.ol open = appOpenListener;
        n3_2 listener = adListener;
        n3.m80.b.post(() -> {
            g2.j_2 error = g2.j_2.noFill();
            if (open != null) {
                open.c(error);
            }
            if (listener != null) {
                listener.c(error);
            }
        });
    }
}
