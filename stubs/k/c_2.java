// Stand-in for the ads SDK's FullScreenContentCallback: the events of a shown full-screen ad.
package k;

public abstract class c_2 {
    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void d() {
    }

    /** Impression. */
    public void e() {
    }

    /** Shown. */
    public void g() {
    }
}
