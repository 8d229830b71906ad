/*
 * Opens CodesActivity from MainActivity on click. It uses the ad manager's launchIntentWithAd,
 * which takes no interval argument, unlike the launches from CodesActivity screens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bralevex.world.numbertracker.activity.CodesActivity;
import com.bralevex.world.numbertracker.activity.MainActivity;

public final class MainCodesListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainCodesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.adManager.launchIntentWithAd(new Intent(mainActivity, CodesActivity.class));
    }
}
