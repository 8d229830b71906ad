// Stand-in for play-services' GoogleApi: runs each call on a client of its API once the client has connected.
package d3;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import b4.i_2;
import b4.j_2;

public class c_2<O> {
    public final Context context;
    public final d3.a_2<O> api;
    public final O options;

    public c_2(Context context, d3.a_2<O> api, O options, a_2 settings) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.api = api;
        this.options = options;
    }

    /** GoogleApi.Settings; b is the default. */
    public static final class a_2 {
        public static final a_2 b = new a_2();
    }

    /**
     * Runs the call's remote call on a newly connected client; a failed connection fails the task.
     * The kind of call (0 read, 1 write, 2 best-effort write) is not told apart here.
     */
    public <T> i_2<T> c(int kind, e3.k_2 call) {
        j_2<T> source = new j_2<>();
        f3.b_2[] client = new f3.b_2[1];
        e3.c_2 onConnected = (Bundle connectionHint) -> {
            try {
                call.a.a(client[0], source);
            } catch (RemoteException e) {
                source.setException(e);
            }
        };
        e3.i_2 onFailed = statusCode -> source.setException(new b_2(new Status(statusCode)));
        // The client is never kept or disconnected, and the settings are ignored; GoogleApi routes
        // its calls through one shared client per API.
        client[0] = api.b.a(context, context.getMainLooper(), new f3.c_2(), options, onConnected, onFailed);
        client[0].connect();
        return source.a;
    }
}
