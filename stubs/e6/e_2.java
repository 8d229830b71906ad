// Stand-in for Firebase's FirebaseRemoteConfig: the active values, which activation takes from the last fetch.
package e6;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.Properties;
import java.util.concurrent.Executor;

public class e_2 implements config.RemoteConfig {
    /** The stand-in works on the calling thread. */
    public final Executor b = Runnable::run;
    public final a_2 e;
    Properties active = new Properties();

    public e_2(Context context) {
        e = new a_2(context);
    }

    @Override
    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
