/*
 * A plain holder filled field by field; ArrayAdapter shows its title through toString.
 */
package pindata;

/** One post office row, titled "office - pincode", with its fetch path "state/district/office". */
public final class PostPlace {
    public String title;
    public String path;

    /** The row's text. */
    @Override
    public String toString() {
        return title;
    }
}
