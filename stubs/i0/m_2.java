// Stand-in for the maps library's camera update factory and the update it makes.
package i0;

import com.google.android.gms.maps.model.LatLng;

public class m_2 {
    public final LatLng target;
    public final float zoom;

    private m_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** newLatLngZoom. */
    public static m_2 a(LatLng target, float zoom) {
        // No maps-initialised check here, unlike CameraUpdateFactory.
        return new m_2(target, zoom);
    }
}
