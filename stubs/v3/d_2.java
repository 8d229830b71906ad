// Stand-in for the maps library's UiSettings.
package v3;

public class d_2 {
    /** The settings' delegate. */
    public final w3.d_2 h = new w3.d_2();
}
