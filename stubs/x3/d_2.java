// Stand-in for the maps library's RuntimeRemoteException.
package x3;

import android.os.RemoteException;

public class d_2 extends RuntimeException {
    public d_2(RemoteException cause) {
        super(cause);
    }
}
