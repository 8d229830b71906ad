/*
 * Runs after the splash delay. It marks ads as loaded, then hands a new AppOpenManager the splash
 * activity and an intent for StartActivity.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdManager;

import com.bralevex.world.numbertracker.Utils.AppOpenManager;
import com.bralevex.world.numbertracker.activity.SplashActivity;
import com.bralevex.world.numbertracker.activity.StartActivity;

import java.util.Objects;

public final class DelayedNavigationTask implements Runnable {
    public final SplashActivity activity;

    public DelayedNavigationTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Objects.requireNonNull(splashActivity);
        AdManager.adsLoaded = true;
        Intent intent = new Intent(splashActivity, StartActivity.class).setAction(null);
        // The instance is not stored, so anything that follows comes from the AppOpenManager
        // constructor.
        new AppOpenManager(splashActivity, intent);
    }
}
