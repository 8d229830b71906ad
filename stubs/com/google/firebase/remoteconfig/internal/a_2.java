// Stand-in for Firebase's ConfigFetchHandler: the backend is a data file, path in the setting remoteconfig.data.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;
import java.util.concurrent.Executor;

public class a_2 {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = 43200L;
    public static final String DATA_FILE = "stubs/com/google/firebase/remoteconfig/remote_config.properties";

    /** The stand-in works on the calling thread. */
    public final Executor c = Runnable::run;
    public final Cache e = new Cache();
    public final Metadata g;

    public a_2(Context context) {
        g = new Metadata(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
    }

    /** The backend's template: the key/value pairs of the data file. */
    public Properties fetchFromBackend() throws IOException {
        Properties values = new Properties();
        try (Reader in = new FileReader(System.getProperty("remoteconfig.data", DATA_FILE))) {
            values.load(in);
        }
        return values;
    }

    /** The fetched values. */
    public static final class Cache {
        public Properties values;

        /** get: the cached values, null before the first fetch. */
        public b4.i_2<Properties> b() {
            return b4.l_2.forResult(values);
        }
    }

    /** The stored settings. */
    public static final class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences prefs) {
            a = prefs;
        }
    }
}
