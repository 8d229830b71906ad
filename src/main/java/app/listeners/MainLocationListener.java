/*
 * Opens LocationInfoActivity from MainActivity only when the GPS provider is enabled. Otherwise it
 * asks the ad manager to show its location dialog.
 */
package app.listeners;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.bralevex.world.numbertracker.activity.LocationInfoActivity;
import com.bralevex.world.numbertracker.activity.MainActivity;

public final class MainLocationListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.adManager.launchIntentWithAd(new Intent(activity, LocationInfoActivity.class));
        } else if (!activity.isFinishing()) {
            activity.adManager.showLocationDialog();
        }
    }
}
