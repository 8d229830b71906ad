/*
 * Travel card handler: an explicit Intent for CompassActivity, with the TravelActivity as its
 * context, is launched through that activity's adManager at interval 3.
 */
package travel;

import android.content.Intent;
import android.view.View;

import com.bralevex.world.numbertracker.traveling.TravelActivity;
import com.bralevex.world.numbertracker.traveling.compass.CompassActivity;

/**
 * Opens CompassActivity from the TravelActivity card, through the ad interval of the menu.
 */
public final class CompassNavListener implements View.OnClickListener {
    /**
     * Supplies both the Intent's context and the adManager.
     */
    public final TravelActivity activity;

    public CompassNavListener(TravelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TravelActivity act = this.activity;
        act.adManager.launchIntentWithAdInterval(3, new Intent(act, CompassActivity.class));
    }
}
