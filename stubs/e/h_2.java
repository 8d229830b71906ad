// Stand-in for AppCompat's activity base (obfuscated name of the same host as base.ActivityHost).
package e;

public class h_2 extends base.ActivityHost {
    /** The support action bar. */
    public a_2 x() {
        return getHostActionBar();
    }
}
