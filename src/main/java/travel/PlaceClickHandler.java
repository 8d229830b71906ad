/*
 * Builds a geo URI from the activity's latitude and longitude with the category name as its query,
 * then starts an ACTION_VIEW activity for it.
 */
package travel;

import android.content.Intent;
import android.net.Uri;

import com.bralevex.world.numbertracker.traveling.NearByActivity;
import com.bralevex.world.numbertracker.traveling.PlacesAdapter;

/**
 * Opens a map search for the tapped category around the activity's last fix.
 */
public final class PlaceClickHandler implements PlacesAdapter.OnPlaceClickListener {
    public final NearByActivity activity;

    public PlaceClickHandler(NearByActivity activity) {
        this.activity = activity;
    }

    public final void onPlaceClick(int position) {
        NearByActivity act = this.activity;
        // Uri.encode keeps the query intact: "Bus Stop" at 12.5, 77.6 gives
        // "geo:12.5,77.6?q=Bus%20Stop".
        Uri uri = Uri.parse("geo:" + act.latitude + "," + act.longitude + "?q=" + Uri.encode(act.places.get(position).name));
        act.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
