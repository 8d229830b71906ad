/*
 * Routes a click by kind on an owner typed h_2. Kind 0 opens WeatherActivity from MainActivity
 * when GPS is enabled, or shows the location dialog otherwise. Any other kind opens
 * CurrencyActivity from TravelActivity through launchIntentWithAdInterval with 3.
 */
package app.listeners;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.bralevex.world.numbertracker.activity.MainActivity;
import com.bralevex.world.numbertracker.activity.WeatherActivity;
import com.bralevex.world.numbertracker.traveling.TravelActivity;
import com.bralevex.world.numbertracker.traveling.currency.CurrencyActivity;

import e.h_2;

public final class TravelCurrencyListener implements View.OnClickListener {
    public final int kind;
    public final h_2 owner;

    public TravelCurrencyListener(final h_2 object, final int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                // Every path in this case returns, so control never falls through into the default
                // branch.
                if (mainActivity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mainActivity.adManager.launchIntentWithAd(new Intent(mainActivity, WeatherActivity.class));
                    return;
                } else if (!mainActivity.isFinishing()) {
                    mainActivity.adManager.showLocationDialog();
                    return;
                } else {
                    return;
                }
            default:
                TravelActivity travelActivity = (TravelActivity) this.owner;
                travelActivity.adManager.launchIntentWithAdInterval(3, new Intent(travelActivity, CurrencyActivity.class));
                return;
        }
    }
}
