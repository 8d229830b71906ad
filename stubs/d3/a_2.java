// Stand-in for play-services' Api: the builder of its client.
package d3;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {
    public final AbstractClientBuilder<?, O> b;

    public a_2(String name, AbstractClientBuilder<?, O> builder, f_2<?> key) {
        // The name and client key are dropped; play-services' Api keeps its name for getName.
        this.b = builder;
    }

    /** Builds the client that talks to the API's service. */
    public abstract static class AbstractClientBuilder<T extends f3.b_2, O> {
        public abstract T a(Context context, Looper looper, f3.c_2 clientSettings, O options, e3.c_2 connectionCallbacks, e3.i_2 onConnectionFailedListener);
    }

    /** ClientKey. */
    public static final class f_2<C> {
    }
}
