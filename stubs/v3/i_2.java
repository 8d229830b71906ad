// Stand-in for the maps library's wrapper that hands a my-location button listener to the map.
package v3;

public class i_2 {
    /** No button is drawn, so the listener is not kept. */
    public i_2(a_2.a_3 listener) {
    }
}
