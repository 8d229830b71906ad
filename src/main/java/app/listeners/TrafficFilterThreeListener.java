/*
 * Calls f(3) on the TrafficActivity map on each click. It has no kind switch, so it serves only
 * that activity.
 */
package app.listeners;

import android.view.View;

import com.bralevex.world.numbertracker.activity.TrafficActivity;

public final class TrafficFilterThreeListener implements View.OnClickListener {
    public final TrafficActivity activity;

    public TrafficFilterThreeListener(TrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.map.f(3);
    }
}
