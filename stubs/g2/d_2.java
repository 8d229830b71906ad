// Stand-in for the ads SDK's AdLoader (native ads) and its builder.
package g2;

import android.content.Context;
import android.os.RemoteException;

public class d_2 {
    private final n2.j0_2 manager;

    d_2(n2.j0_2 manager) {
        this.manager = manager;
    }

    /** loadAd. */
    public void a(e_2 request) {
        try {
            manager.s4(request.a);
        } catch (RemoteException e) {
            n3.r80.h("Failed to load ad.", e);
        }
    }

    public static class a_2 {
        public final n2.j0_2 b = new n2.j0_2();

        public a_2(Context context, String adUnitId) {
        }

        /** withNativeAdOptions. */
        public a_2 b(u2.c_2 options) {
            // The options are dropped; AdLoader's builder hands them to the loader.
            return this;
        }

        /** build. */
        public d_2 a() {
            return new d_2(b);
        }
    }
}
