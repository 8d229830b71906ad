/*
 * A plain holder filled field by field; toString supplies ArrayAdapter's row label.
 */
package pindata;

/** One state of the PIN code service: its label, "Name (SHORT)", and the slug that is its fetch path. */
public final class State {
    public String name;
    public String slug;

    /** The row's text. */
    @Override
    public String toString() {
        return name;
    }
}
