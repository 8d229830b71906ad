/*
 * Click handler for the night card: the explicit Intent for NightModeActivity goes to the
 * activity's adManager, which launches it, rather than to startActivity.
 */
package compassmodes;

import android.content.Intent;
import android.view.View;

import com.bralevex.world.numbertracker.traveling.compass.CompassActivity;
import com.bralevex.world.numbertracker.traveling.compass.NightModeActivity;

/**
 * Opens NightModeActivity from the CompassActivity card, through the ad interval of the menu.
 */
public final class NightNavListener implements View.OnClickListener {
    /**
     * Supplies both the Intent's context and the adManager.
     */
    public final CompassActivity activity;

    public NightNavListener(CompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompassActivity act = this.activity;
        act.adManager.launchIntentWithAdInterval(3, new Intent(act, NightModeActivity.class));
    }
}
