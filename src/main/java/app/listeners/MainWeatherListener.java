/*
 * Opens UserDetailsActivity through the MainActivity ad manager when the GPS provider is enabled.
 * Otherwise it shows the ad manager's location dialog.
 */
package app.listeners;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.bralevex.world.numbertracker.activity.MainActivity;
import com.bralevex.world.numbertracker.activity.UserDetailsActivity;

public final class MainWeatherListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainWeatherListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.adManager.launchIntentWithAd(new Intent(activity, UserDetailsActivity.class));
        } else if (!activity.isFinishing()) {
            activity.adManager.showLocationDialog();
        }
    }
}
