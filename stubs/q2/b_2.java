// Stand-in for the ads SDK's InterstitialAdLoadCallback.
package q2;

public abstract class b_2 {
    /** Loaded. */
    public void f(Object ad) {
    }

    /** Failed to load. */
    public void c(g2.j_2 error) {
    }
}
