// Stand-in for the maps library's GoogleMap (a renderer): keeps its markers, camera and map type.
package v3;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** Listener for the my-location button (the app's listener declares no methods). */
    public interface a_3 {
    }

    /** The map's delegate. */
    public final w3.b_2 a = new w3.b_2();
    public final List<x3.c_2> markers = new ArrayList<>();
    /** The last camera update, null until the camera is moved. */
    public i0.m_2 camera;
    /** 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
    public int mapType = 1;
    private final d_2 uiSettings = new d_2();

    /** addMarker. */
    public void a(x3.c_2 options) {
        // The options are only kept in the list; GoogleMap.addMarker draws the marker and returns
        // it as a Marker.
        markers.add(options);
    }

    /** moveCamera. */
    public void b(i0.m_2 update) {
        camera = update;
    }

    /** clear: removes the markers. */
    public void c() {
        markers.clear();
    }

    /** getUiSettings. */
    public d_2 d() {
        return uiSettings;
    }

    /** animateCamera: nothing is drawn, so it ends where moveCamera does. */
    public void e(i0.m_2 update) {
        camera = update;
    }

    /** setMapType. */
    public void f(int type) {
        mapType = type;
    }
}
