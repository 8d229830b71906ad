/*
 * Travel card handler that hands an explicit NearByActivity Intent to the TravelActivity's
 * adManager, with interval 3 like the compass card.
 */
package travel;

import android.content.Intent;
import android.view.View;

import com.bralevex.world.numbertracker.traveling.TravelActivity;
import com.bralevex.world.numbertracker.traveling.NearByActivity;

/**
 * Opens NearByActivity from the TravelActivity card, through the ad interval of the menu.
 */
public final class NearByNavListener implements View.OnClickListener {
    public final TravelActivity activity;

    public NearByNavListener(TravelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TravelActivity act = this.activity;
        // The adManager, not this listener, performs the start.
        act.adManager.launchIntentWithAdInterval(3, new Intent(act, NearByActivity.class));
    }
}
