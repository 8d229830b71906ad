// Stand-in for the maps library's OnMapReadyCallback.
package v3;

public interface c_2 {
    /** onMapReady. */
    void n(a_2 map);
}
