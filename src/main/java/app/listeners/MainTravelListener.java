/*
 * Launches TravelActivity through the MainActivity ad manager when GPS is enabled. If GPS is off,
 * it shows the location dialog from the ad manager.
 */
package app.listeners;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.bralevex.world.numbertracker.activity.MainActivity;
import com.bralevex.world.numbertracker.traveling.TravelActivity;

public final class MainTravelListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainTravelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.adManager.launchIntentWithAd(new Intent(activity, TravelActivity.class));
        } else if (!activity.isFinishing()) {
            activity.adManager.showLocationDialog();
        }
    }
}
