/*
 * Reacts to the end of a remote config fetch started from the splash screen. On success it copies
 * eighteen ad unit ids from the config into the AdManager store and puts the app-open id in a
 * static field. Either way it posts a DelayedNavigationTask 500 ms later, so the splash screen
 * moves on whether or not the fetch worked.
 */
package app.listeners;

import android.os.Handler;
import android.widget.Toast;

import app.ads.AdManager;
import config.RemoteConfig;

import com.bralevex.world.numbertracker.Utils.AppOpenManager;
import com.bralevex.world.numbertracker.activity.SplashActivity;

import java.util.Objects;

/**
 * A successful fetch stores the ad unit ids and schedules navigation. A failure shows a toast and
 * schedules the same navigation, with the app-open id from the active values.
 */
public final class FetchResultCallback implements fetch.FetchCallback {
    /**
     * Splash screen the delayed navigation task will use; it must be non-null, or onComplete
     * throws before reading the result.
     */
    public final SplashActivity activity;
    public final config.RemoteConfig remoteConfig;
    public final AdManager adManager;

    public FetchResultCallback(SplashActivity splashActivity, RemoteConfig remoteConfig, AdManager adManager) {
        this.activity = splashActivity;
        this.remoteConfig = remoteConfig;
        this.adManager = adManager;
    }

    @Override
    public final void onComplete(fetch.FetchResult result) {
        SplashActivity splashActivity = this.activity;
        RemoteConfig remoteConfig = this.remoteConfig;
        AdManager adManager = this.adManager;
        Objects.requireNonNull(splashActivity);
        if (result.isSuccessful()) {
            // Copy the fetched ad unit ids into local storage
            AppOpenManager.adUnitId = remoteConfig.getString("app_open");
            // Stored keys follow a fixed pattern: config key a_interstitial is saved as
            // first_a_interstitial, a_interstitial1 as second_a_interstitial and a_interstitial2
            // as third_a_interstitial. The same suffix rule maps native, banner and the unprefixed
            // keys, for example banner2 to third_banner.
            adManager.saveAdId("first_a_interstitial", remoteConfig.getString("a_interstitial"));
            adManager.saveAdId("first_a_native", remoteConfig.getString("a_native"));
            adManager.saveAdId("first_a_banner", remoteConfig.getString("a_banner"));
            adManager.saveAdId("second_a_interstitial", remoteConfig.getString("a_interstitial1"));
            adManager.saveAdId("second_a_native", remoteConfig.getString("a_native1"));
            adManager.saveAdId("second_a_banner", remoteConfig.getString("a_banner1"));
            adManager.saveAdId("third_a_interstitial", remoteConfig.getString("a_interstitial2"));
            adManager.saveAdId("third_a_native", remoteConfig.getString("a_native2"));
            adManager.saveAdId("third_a_banner", remoteConfig.getString("a_banner2"));
            adManager.saveAdId("first_interstitial", remoteConfig.getString("interstitial"));
            adManager.saveAdId("first_native", remoteConfig.getString("native"));
            adManager.saveAdId("first_banner", remoteConfig.getString("banner"));
            adManager.saveAdId("second_interstitial", remoteConfig.getString("interstitial1"));
            adManager.saveAdId("second_native", remoteConfig.getString("native1"));
            adManager.saveAdId("second_banner", remoteConfig.getString("banner1"));
            adManager.saveAdId("third_interstitial", remoteConfig.getString("interstitial2"));
            adManager.saveAdId("third_native", remoteConfig.getString("native2"));
            adManager.saveAdId("third_banner", remoteConfig.getString("banner2"));
            // new Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one, normally the main thread.
            new Handler().postDelayed(new DelayedNavigationTask(splashActivity), 500);
            return;
        }
        // On failure saveAdId is never called, so this fetch does not refresh the stored ids.
        Toast.makeText(splashActivity, "Fetch failed", Toast.LENGTH_SHORT).show();
        AppOpenManager.adUnitId = remoteConfig.getString("app_open");
        new Handler().postDelayed(new DelayedNavigationTask(splashActivity), 500);
    }
}
