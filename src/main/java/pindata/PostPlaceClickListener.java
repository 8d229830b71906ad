/*
 * Maps a tapped row to an Intent for PinDetailActivity and launches it through the activity's
 * adManager. The Intent carries the office's path as "key", its title as "name" and the fixed type
 * "post".
 */
package pindata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bralevex.world.numbertracker.pincodes.PinDetailActivity;
import com.bralevex.world.numbertracker.pincodes.PostPlaceActivity;

/** Opens the details of the tapped post office (type "post"), with an interstitial every second launch. */
public final class PostPlaceClickListener implements AdapterView.OnItemClickListener {
    public final PostPlaceActivity activity;

    public PostPlaceClickListener(PostPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The position indexes activity.postPlaces, which must match the adapter's order.
        PostPlace postPlace = activity.postPlaces.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("key", postPlace.path);
        bundle.putString("name", postPlace.title);
        bundle.putString("type", "post");
        // Passes interval 2, unlike the district list's 3, and this Intent is not stored on the
        // activity.
        activity.adManager.launchIntentWithAdInterval(2, new Intent(activity, PinDetailActivity.class).putExtras(bundle));
    }
}
