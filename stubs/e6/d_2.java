// Stand-in for Firebase's setConfigSettings step: stores the settings with the fetch metadata.
package e6;

import java.util.concurrent.Callable;

public class d_2 implements Callable<Void> {
    private final e_2 config;
    private final j_2 settings;

    public d_2(e_2 config, j_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.e.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        return null;
    }
}
