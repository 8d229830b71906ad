/*
 * Drives SplashActivity's startup. With network, fetched remote config values are saved as ad IDs
 * and StartActivity opens. A failed fetch toasts but still proceeds. Without network, the
 * snackbar's reload restarts the splash. Further tests check that AppOpenManager shows an ad again
 * after the earlier one is done, and that AdManager retries a banner with its fallback key only
 * when that key gives a different ID. The fetched values come from the properties file named by
 * a_2.DATA_FILE, which the system property "remoteconfig.data" overrides.
 */
package com.bralevex.world.numbertracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdManager;

import apptest.DeviceFixture;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.Utils.AppOpenManager;
import com.google.firebase.remoteconfig.internal.a_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import k.c_2;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears the override so that a missing-file path set by one test does not make the fetch
        // fail in the next.
        System.clearProperty("remoteconfig.data");
    }

    /** Starts the launcher activity as the host does and runs the main thread for a second. */
    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void withNetworkTheFetchedIdsAreSavedAndTheAppOpenPathOpensStart() throws Exception {
        DeviceFixture.network(true);
        SplashActivity splash = launch();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        Properties data = new Properties();
        try (Reader in = new FileReader(a_2.DATA_FILE)) {
            data.load(in);
        }
        // The "app_open" value ends up in the static AppOpenManager.adUnitId rather than in
        // AdManager's store.
        assertEquals(data.getProperty("app_open"), AppOpenManager.adUnitId);
        AdManager ads = new AdManager(splash);
        // The slot index picks the saved key's prefix and the property's suffix (none for slot 0,
        // the index otherwise). For example, s=2 with family "a_" and kind "banner" reads property
        // "a_banner2", which must be saved as "third_a_banner", while s=0 with family "" and kind
        // "native" maps "native" to "first_native".
        String[] slots = {"first_", "second_", "third_"};
        for (int s = 0; s < 3; s++) {
            for (String family : new String[]{"a_", ""}) {
                for (String kind : new String[]{"interstitial", "native", "banner"}) {
                    assertEquals(data.getProperty(family + kind + (s == 0 ? "" : s)), ads.getAdId(slots[s] + family + kind));
                }
            }
        }
    }

    @Test
    public void aFailedFetchToastsAndStillOpensStart() {
        DeviceFixture.network(true);
        // Pointing the data file at a path that does not exist makes the fetch fail. adUnitId is
        // static and another test sets it, so it is cleared before the launch.
        System.setProperty("remoteconfig.data", "no-such-file");
        AppOpenManager.adUnitId = null;
        SplashActivity splash = launch();

        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDismissedAppOpenAdLetsTheNextOneShowOnReturn() {
        DeviceFixture.network(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppOpenManager.adUnitId = "app-open";
        AppOpenManager manager = new AppOpenManager(splash.get(), new Intent());
        List<c_2> shown = new ArrayList<>();
        // The ad keeps whatever callback the manager hands to a and adds it to shown on every b,
        // so the size of shown counts how often the manager showed the ad.
        i2.a_2 ad = new i2.a_2() {
            c_2 callback;

            @Override
            public void a(c_2 fullScreenCallback) {
                callback = fullScreenCallback;
            }

            @Override
            public void b(Activity activity) {
                shown.add(callback);
            }
        };
        // Handing the ad to loadCallback.f shows it straight away, since shown.get(0) is read
        // right after.
        manager.loadCallback.f(ad);
        // The test calls g and then b on the callback the manager passed in. After a second load
        // and a pause, stop and start of the splash, shown must hold two entries.
        shown.get(0).g();
        shown.get(0).b();
        manager.loadCallback.f(ad);
        splash.pause().stop().start();

        assertEquals(2, shown.size());
    }

    @Test
    public void withoutNetworkTheSnackbarReloadRestartsTheSplash() {
        DeviceFixture.network(false);
        SplashActivity splash = launch();

        TextView text = splash.findViewById(R.id.snackbar_text);
        assertEquals("No Internet Connection!", text.getText().toString());
        splash.findViewById(R.id.snackbar_action).performClick();
        // The reload finishes this splash and starts a fresh SplashActivity with ACTION_MAIN, like
        // the launcher intent used in launch().
        assertTrue(splash.isFinishing());
        Intent restart = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, restart.getAction());
    }

    @Test
    public void adsWithNoFillTryTheFallbackIdOnce() {
        DeviceFixture.network(false);
        SplashActivity splash = launch();
        AdManager ads = new AdManager(splash);
        // Both keys are saved with different IDs, so the fallback is a real alternative; two
        // children in the box show that a second banner was added for it after the first load.
        ads.saveAdId("first_a_banner", "unit-a");
        ads.saveAdId("first_banner", "unit-b");
        ads.bannerKey = "first_a_banner";
        ads.bannerFallbackKey = "first_banner";
        RelativeLayout bannerBox = new RelativeLayout(splash);

        ads.loadBanner(bannerBox, ads.getAdId("first_a_banner"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, bannerBox.getChildCount());
    }

    @Test
    public void anAdWhoseFallbackIdIsTheSameIsNotRetried() {
        DeviceFixture.network(false);
        SplashActivity splash = launch();
        AdManager ads = new AdManager(splash);
        // Nothing is saved here, so both keys look up the same missing value and the fallback
        // counts as the same ID.
        ads.bannerKey = "first_a_banner";
        ads.bannerFallbackKey = "first_banner";
        RelativeLayout bannerBox = new RelativeLayout(splash);

        ads.loadBanner(bannerBox, ads.getAdId("first_a_banner"));
        // After one task the looper must be idle, so no retry was queued and only the first banner
        // view is in the box.
        shadowOf(Looper.getMainLooper()).runOneTask();

        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(1, bannerBox.getChildCount());
    }
}
