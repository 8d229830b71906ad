/*
 * Opens MyLocationActivity from LocationInfoActivity on click. It goes through the activity's ad
 * manager with launchIntentWithAdInterval and an interval argument of 3, so the launch follows
 * that manager's ad pacing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bralevex.world.numbertracker.activity.LocationInfoActivity;
import com.bralevex.world.numbertracker.activity.MyLocationActivity;

public final class LocationInfoOpenListener implements View.OnClickListener {
    public final LocationInfoActivity activity;

    public LocationInfoOpenListener(LocationInfoActivity locationInfoActivity) {
        this.activity = locationInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        LocationInfoActivity locationInfoActivity = this.activity;
        locationInfoActivity.adManager.launchIntentWithAdInterval(3, new Intent(locationInfoActivity, MyLocationActivity.class));
    }
}
