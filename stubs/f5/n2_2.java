// Stand-in for the ads SDK's MobileAds entry: initialisation completes at once, with no adapters.
package f5;

import android.content.Context;

public final class n2_2 {
    /** initialize: the listener hears of it on the main thread. */
    public static void a(Context context, callbacks.Callback listener) {
        n3.m80.b.post(listener::onCallback);
    }
}
