/*
 * Click handler for the telescope card: the Intent for TelescopeModeActivity is built with the
 * activity as its context and launched through that activity's adManager.
 */
package compassmodes;

import android.content.Intent;
import android.view.View;

import com.bralevex.world.numbertracker.traveling.compass.CompassActivity;
import com.bralevex.world.numbertracker.traveling.compass.TelescopeModeActivity;

/**
 * Opens TelescopeModeActivity from the CompassActivity card, through the ad interval of the menu.
 */
public final class TelescopeNavListener implements View.OnClickListener {
    public final CompassActivity activity;

    public TelescopeNavListener(CompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompassActivity act = this.activity;
        // Interval 3, as the sibling cards pass; changing it here affects only this card.
        act.adManager.launchIntentWithAdInterval(3, new Intent(act, TelescopeModeActivity.class));
    }
}
