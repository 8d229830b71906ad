// Stand-in for AppCompat's ActionBar: the calls the app makes on it.
package e;

public abstract class a_2 {
    /** Hides the bar. */
    public abstract void a();

    public final void hide() {
        a();
    }

    /** Shows the "up" arrow when true. */
    public abstract void b(boolean showHomeAsUp);
}
