/*
 * Turns a tapped row into an Intent for PostPlaceActivity that carries the district's path under
 * "key" and its name under "name", then hands it to the activity's adManager.
 */
package pindata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bralevex.world.numbertracker.pincodes.DistrictActivity;
import com.bralevex.world.numbertracker.pincodes.PostPlaceActivity;

/** Opens the post offices of the tapped district, with an interstitial every third launch. */
public final class DistrictClickListener implements AdapterView.OnItemClickListener {
    public final DistrictActivity activity;

    public DistrictClickListener(DistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Indexes activity.districts directly, so that list must stay in the adapter's row order.
        District district = activity.districts.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("key", district.path);
        bundle.putString("name", district.name);
        // The Intent is also kept in activity.intent before the launch.
        activity.intent = new Intent(activity, PostPlaceActivity.class).putExtras(bundle);
        activity.adManager.launchIntentWithAdInterval(3, activity.intent);
    }
}
