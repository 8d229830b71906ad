// Stand-in for the maps library's map delegate: records the layers the app turns on.
package w3;

import android.os.RemoteException;

public class b_2 {
    public boolean myLocationEnabled;
    public boolean trafficEnabled;
    public v3.i_2 myLocationButtonListener;

    /** A display setting; nothing is drawn. */
    public void m4() throws RemoteException {
    }

    /** setMyLocationEnabled(true); called only with a location permission. */
    public void q1() throws RemoteException {
        myLocationEnabled = true;
    }

    /** setTrafficEnabled(true). */
    public void I3() throws RemoteException {
        trafficEnabled = true;
    }

    /** setOnMyLocationButtonClickListener. */
    public void p3(v3.i_2 listener) throws RemoteException {
        myLocationButtonListener = listener;
    }
}
