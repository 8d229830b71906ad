// Stand-in for Firebase's fetch step: fetches the template unless the cached one is younger than the minimum interval.
package f6;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

public class g_2 implements b4.a_2 {
    private final a_2 handler;
    private final long minimumIntervalSeconds;

    public g_2(a_2 handler, long minimumIntervalSeconds) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
    }

    @Override
    public Object b(b4.i_2 cached) throws Exception {
        a_2.Cache cache = handler.e;
        long now = System.currentTimeMillis();
        if (cached.m() && cached.j() != null
                && now - cache.fetchTime < TimeUnit.SECONDS.toMillis(minimumIntervalSeconds)) {
            return cached;
        }
        Properties values = handler.fetchFromBackend();
        cache.values = values;
        cache.fetchTime = now;
        return b4.l_2.forResult(values);
    }
}
