/*
 * Builds an Intent for DistrictActivity from the tapped state and launches it through the
 * activity's adManager, keeping a copy in activity.intent.
 */
package pindata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bralevex.world.numbertracker.pincodes.DistrictActivity;
import com.bralevex.world.numbertracker.pincodes.PinCodeActivity;

/** Opens the districts of the tapped state, titled with its name, with an interstitial every second launch. */
public final class StateClickListener implements AdapterView.OnItemClickListener {
    public final PinCodeActivity activity;

    public StateClickListener(PinCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Reads activity.states by position, so that list must match the adapter's rows.
        State state = activity.states.get(position);
        Bundle bundle = new Bundle();
        // The row position is sent as "id" beside the slug as "key" and the label as "name"; of
        // the three list listeners, only this one passes a position on.
        bundle.putInt("id", position);
        bundle.putString("key", state.slug);
        bundle.putString("name", state.name);
        activity.intent = new Intent(activity, DistrictActivity.class).putExtras(bundle);
        activity.adManager.launchIntentWithAdInterval(2, activity.intent);
    }
}
