// Stand-in for the maps library's UI settings delegate.
package w3;

import android.os.RemoteException;

public class d_2 {
    /** A UI setting (a map control); nothing is drawn. */
    public void S0() throws RemoteException {
    }
}
