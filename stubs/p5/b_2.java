// Stand-in for Firebase's FirebaseApp: the default app of the process and its component container.
package p5;

import android.app.ActivityThread;
import android.content.Context;

public class b_2 {
    private static b_2 instance;

    public final Context c;
    public final a_2 d = new a_2();

    private b_2(Context context) {
        c = context;
    }

    /** getInstance: the default app, made anew for each new application (a new process). */
    public static synchronized b_2 b() {
        Context app = ActivityThread.currentApplication();
        // FirebaseApp.getInstance throws IllegalStateException when no default app was
        // initialised; this stub makes one on demand instead.
        if (instance == null || instance.c != app) {
            instance = new b_2(app);
        }
        return instance;
    }

    /** checkNotDeleted: the default app is never deleted. */
    public void a() {
    }

    /** The component container; remote config is its one component. */
    public final class a_2 {
        private e6.n remoteConfig;

        /** get. */
        public synchronized <T> T b(Class<T> type) {
            if (type != e6.n.class) {
                throw new IllegalArgumentException("No component " + type.getName());
            }
            if (remoteConfig == null) {
                remoteConfig = new e6.n(c);
            }
            return type.cast(remoteConfig);
        }
    }
}
