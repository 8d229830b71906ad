// Stand-in for the maps library's MarkerOptions.
package x3;

import com.google.android.gms.maps.model.LatLng;

public class c_2 {
    public LatLng position;
    /** The title. */
    public String i;

    /** position. */
    public c_2 c(LatLng latLng) {
        position = latLng;
        return this;
    }
}
