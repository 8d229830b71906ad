// Stand-in for the ads SDK's wrapper that hands load events to an AdListener.
package n2;

public class n3_2 {
    public final g2.c_2 a;

    public n3_2(g2.c_2 listener) {
        a = listener;
    }

    /** The load failed. */
    public void c(g2.j_2 error) {
        a.c(error);
    }
}
