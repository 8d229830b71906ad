// Stand-in for Firebase's RemoteConfigComponent: keeps the app's default remote config.
package e6;

import android.content.Context;

public class n {
    private final Context context;
    private e_2 config;

    public n(Context context) {
        this.context = context;
    }

    /** The default remote config. */
    public synchronized e_2 c() {
        if (config == null) {
            config = new e_2(context);
        }
        return config;
    }
}
