/*
 * A plain holder filled field by field; toString gives ArrayAdapter its row text.
 */
package pindata;

/** One district of a state, with its fetch path "stateSlug/District_Name". */
public final class District {
    public String name;
    public String path;

    /** The row's text. */
    @Override
    public String toString() {
        return name;
    }
}
