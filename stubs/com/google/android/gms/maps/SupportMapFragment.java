// Stand-in for the maps library's SupportMapFragment: a renderer, so it draws nothing; its map keeps
// markers, camera and map type so that a screen's result can be read.
package com.google.android.gms.maps;

import androidx.fragment.app.m_2;

public class SupportMapFragment extends m_2 {
    private v3.a_2 map;

    /** getMapAsync: this stand-in's map is ready at once, so the callback gets it now. */
    public void i0(v3.c_2 callback) {
        if (map == null) {
            map = new v3.a_2();
        }
        callback.n(map);
    }
}
