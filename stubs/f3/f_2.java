// Stand-in for play-services' GmsClient: a client of one Google Play services service.
package f3;

import android.content.Context;
import android.os.Looper;

public abstract class f_2 extends b_2 {
    protected f_2(Context context, Looper looper, int serviceId, c_2 clientSettings, e3.c_2 connectionCallbacks, e3.i_2 onConnectionFailedListener) {
        // clientSettings is dropped, unlike in GmsClient.
        super(context, looper, serviceId, connectionCallbacks, onConnectionFailedListener);
    }
}
