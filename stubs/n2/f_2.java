// Stand-in for the ads SDK's call that makes an app-open ad manager; the manager is local here.
package n2;

import android.content.Context;

public class f_2 {
    public f_2(l_2 clientApi, Context context, w3_2 size, String adUnitId, n3.c00 adapterCreator) {
    }

    public Object d(Context context, boolean remoteOnly) {
        return new j0_2();
    }
}
