package travel;

import android.content.Intent;
import android.net.Uri;

import com.bralevex.world.numbertracker.traveling.NearByActivity;
import com.bralevex.world.numbertracker.traveling.PlacesAdapter;

/**
 * Opens a map search for the tapped category around the activity's last fix. Without a fix the
 * geo URI is 0,0, which map apps read as "around the device".
 */
public final class PlaceClickHandler implements PlacesAdapter.OnPlaceClickListener {
    public final NearByActivity activity;

    public PlaceClickHandler(NearByActivity activity) {
        this.activity = activity;
    }

    public final void onPlaceClick(int position) {
        NearByActivity act = this.activity;
        String near = act.latitude != null && act.longitude != null ? act.latitude + "," + act.longitude : "0,0";
        Uri uri = Uri.parse("geo:" + near + "?q=" + Uri.encode(act.places.get(position).name));
        act.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
