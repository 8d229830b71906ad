/*
 * Exercises MainActivity's home cards under Robolectric. With GPS on, every card starts its own
 * screen. With GPS off, the five GPS cards start nothing and show the location dialog, while the
 * codes card still opens. home() sets the GPS provider and saves the ad IDs before the activity is
 * created. A launch counter is shared across clicks, so every second launch first shows a progress
 * dialog, which makes the order of clicks in the first test matter.
 */
package com.bralevex.world.numbertracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.location.LocationManager;
import android.os.Looper;

import apptest.DeviceFixture;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.traveling.TravelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * GPS_CARDS and GPS_SCREENS are parallel arrays: the card at index i must start the screen at
     * index i, so a new card needs an entry in both at the same position.
     */
    private static final int[] GPS_CARDS = {R.id.cv_mo_location, R.id.cv_location, R.id.cv_traffic, R.id.cv_travel, R.id.cv_weather};
    private static final Class<?>[] GPS_SCREENS = {UserDetailsActivity.class, LocationInfoActivity.class, TrafficActivity.class,
            TravelActivity.class, WeatherActivity.class};

    private MainActivity home(boolean gps) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // This is set before setup, so the provider state holds for every click in the test.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        DeviceFixture.adIdsSaved();
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void eachCardOpensItsScreenEverySecondOneAfterTheAdDialog() {
        MainActivity home = home(true);
        // The launch count starts at 0: the first card waits for the ad dialog, the next opens at once.
        home.findViewById(R.id.cv_codes).performClick();
        // The first click only shows a ProgressDialog and starts nothing; after one second of
        // looper time the codes screen is started and the dialog is hidden.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(CodesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(progress.isShowing());

        // This is the second launch, so the screen starts at once with no looper time.
        home.findViewById(GPS_CARDS[0]).performClick();
        assertEquals(GPS_SCREENS[0].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // DeviceFixture.opened clicks the card and yields the started screen's class name, or null
        // when none starts, as the assertions here and below use it.
        for (int i = 1; i < GPS_CARDS.length; i++) {
            assertEquals(GPS_SCREENS[i].getName(), DeviceFixture.opened(home, GPS_CARDS[i]));
        }
    }

    @Test
    public void withGpsOffTheGpsCardsShowTheLocationDialogButCodesOpens() {
        MainActivity home = home(false);
        for (int card : GPS_CARDS) {
            // Resetting makes getLatestAlertDialog return this card's dialog rather than one left
            // over from the previous card.
            ShadowAlertDialog.reset();
            assertNull(DeviceFixture.opened(home, card));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(DeviceFixture.LOCATION_OFF, shadowOf(dialog).getMessage().toString());
        }
        // The codes card has no GPS check, so it opens even with GPS off.
        assertEquals(CodesActivity.class.getName(), DeviceFixture.opened(home, R.id.cv_codes));
    }
}
