// Stand-in for play-services' TaskApiCall: the remote call.
package e3;

public class k_2 {
    public final j_2 a;

    k_2(a_2<?, ?> builder) {
        this.a = builder.a;
    }

    /** TaskApiCall.Builder: a the remote call, b auto-resolve missing features, c the features. */
    public static final class a_2<A, R> {
        public j_2 a;
        public boolean b = true;
        public c3.d_2[] c;

        public k_2 a() {
            return new k_2(this);
        }
    }
}
