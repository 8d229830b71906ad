// Stand-in for the ads SDK's app-open load listener: hands a load's outcome to the app's callback.
package n3;

public class ol {
    public final i2.a_2.a_3 a;

    public ol(i2.a_2.a_3 callback, String adUnitId) {
        a = callback;
    }

    /** The load failed. */
    public void c(g2.j_2 error) {
        a.c(error);
    }
}
