// Stand-in for the ads SDK's AppOpenAd and its load callback; nothing ever loads, so no instance exists.
package i2;

import android.app.Activity;

public abstract class a_2 {
    /** setFullScreenContentCallback. */
    public abstract void a(k.c_2 callback);

    /** show. */
    public abstract void b(Activity activity);

    public abstract static class a_3 {
        /** Loaded. */
        public void f(Object ad) {
        }

        /** Failed to load. */
        public void c(g2.j_2 error) {
        }
    }
}
