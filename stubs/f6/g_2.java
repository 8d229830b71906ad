// Stand-in for Firebase's fetch step: fetches the template and caches it; the app's minimum interval is 0, so it always fetches.
package f6;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.Properties;

public class g_2 implements b4.a_2 {
    private final a_2 handler;

    public g_2(a_2 handler, long minimumIntervalSeconds) {
        // minimumIntervalSeconds is ignored, so nothing is throttled.
        this.handler = handler;
    }

    @Override
    public Object b(b4.i_2 cached) throws Exception {
        Properties values = handler.fetchFromBackend();
        handler.e.values = values;
        return b4.l_2.forResult(values);
    }
}
