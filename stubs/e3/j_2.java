// Stand-in for play-services' RemoteCall: runs on the connected client and completes the task source.
package e3;

import android.os.RemoteException;

public interface j_2 {
    void a(Object client, Object taskCompletionSource) throws RemoteException;
}
