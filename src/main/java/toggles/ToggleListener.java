/*
 * Switch handler that starts a newly created ImperialWeatherTask when the switch is on and a
 * MetricWeatherTask when it is off; both are inner classes of the held WeatherActivity.
 */
package toggles;

import com.bralevex.world.numbertracker.activity.WeatherActivity;

import widgets.ToggleSwitch;

/**
 * Fetches the weather again in the units the switch selects: on is imperial (°F), off is metric
 * (°C).
 */
public final class ToggleListener implements ToggleSwitch.OnToggledListener {
    public final WeatherActivity activity;

    public ToggleListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onToggled(ToggleSwitch toggleSwitch, boolean isOn) {
        if (isOn) {
            // A fresh task object is made for each toggle; none is reused between changes.
            activity.new ImperialWeatherTask().execute();
        } else {
            activity.new MetricWeatherTask().execute();
        }
    }
}
