// Stand-in for the maps library's map delegate: display settings and layers, with nothing drawn.
package w3;

import android.os.RemoteException;

public class b_2 {
    /** A display setting; nothing is drawn. */
    public void m4() throws RemoteException {
    }

    /** setMyLocationEnabled(true); called only with a location permission. */
    public void q1() throws RemoteException {
    }

    /** setTrafficEnabled(true). */
    public void I3() throws RemoteException {
    }

    /** setOnMyLocationButtonClickListener; no button is drawn. */
    public void p3(v3.i_2 listener) throws RemoteException {
    }
}
