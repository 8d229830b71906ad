// Stand-in for the ads SDK's InterstitialAd: every load answers no fill.
package q2;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    /** load: no fill, told to the callback on the main thread. */
    public static void a(Context context, String adUnitId, g2.e_2 request, b_2 callback) {
        // The context, ad unit and request are ignored and nothing is fetched, where the real load
        // asks the network for an ad.
        n3.m80.b.post(() -> callback.c(g2.j_2.noFill()));
    }

    /** setFullScreenContentCallback. */
    public abstract void b(k.c_2 callback);

    /** show. */
    public abstract void d(Activity activity);
}
