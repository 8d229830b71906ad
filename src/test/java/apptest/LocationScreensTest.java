/*
 * Drives the location screens on a device placed at one network fix, and checks what each screen
 * does with it. The checks cover the geocoded fields, the GPS-off dialog, map markers and camera,
 * the copy-address snackbar action, map type filters, a fix that arrives later, and removal of
 * location listeners when a screen is torn down. Every test sets up the device state first and
 * then starts activities with setupActivity, which runs create, start and resume. The Geocoding
 * shadow listed in Config answers every reverse lookup with the fixture's address.
 */
package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.activity.LocationInfoActivity;
import com.bralevex.world.numbertracker.activity.MyLocationActivity;
import com.bralevex.world.numbertracker.activity.TrafficActivity;
import com.bralevex.world.numbertracker.activity.WeatherActivity;
import com.bralevex.world.numbertracker.traveling.NearByActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The Geocoding shadow replaces Geocoder for every test here, so lookups never reach a real
 * geocoding service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceFixture.Geocoding.class)
public class LocationScreensTest {

    /**
     * All tests share one point and address. Only the GPS switch varies, and the fix is returned
     * for later delivery.
     */
    private static Location fixInDelhi(boolean gpsOn) {
        return DeviceFixture.deviceAt(gpsOn, 28.6139, 77.209, "Janpath, Connaught Place, New Delhi 110001",
                "Connaught Place", "New Delhi", "Delhi", "India");
    }

    @Test
    public void locationInfoShowsTheGeocodedFixAndOpensMyLocation() {
        fixInDelhi(true);
        LocationInfoActivity info = Robolectric.setupActivity(LocationInfoActivity.class);
        // Both coordinates come from the fix, and both are shown as the plain decimal text of its
        // doubles.
        assertEquals("28.6139", DeviceFixture.text(info, R.id.latitude));
        assertEquals("77.209", DeviceFixture.text(info, R.id.longitude));
        assertEquals("New Delhi", DeviceFixture.text(info, R.id.fieldCity));
        assertEquals("Delhi", DeviceFixture.text(info, R.id.fieldState));
        assertEquals("India", DeviceFixture.text(info, R.id.fieldCountry));

        info.findViewById(R.id.btn_view).performClick();
        // Idles one second of main looper time so a delayed start runs before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MyLocationActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gpsOffShowsTheLocationDialog() {
        fixInDelhi(false);
        LocationInfoActivity info = Robolectric.setupActivity(LocationInfoActivity.class);
        // Reads the dialog that the info screen showed while it started.
        AlertDialog infoDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(DeviceFixture.LOCATION_OFF, shadowOf(infoDialog).getMessage().toString());
        // The network fix still fills the fields.
        assertEquals("New Delhi", DeviceFixture.text(info, R.id.fieldCity));

        TrafficActivity traffic = Robolectric.setupActivity(TrafficActivity.class);
        AlertDialog trafficDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The identity check shows the traffic screen built its own dialog, and is not reading the
        // info screen's dialog a second time.
        assertTrue(trafficDialog != infoDialog);
        assertEquals(DeviceFixture.LOCATION_OFF, shadowOf(trafficDialog).getMessage().toString());
        // The traffic screen places no marker while GPS is off, although a network fix exists. The
        // my-location screen differs, as a later test shows.
        assertTrue(traffic.map.markers.isEmpty());
    }

    @Test
    public void myLocationMarksTheFixAndCopiesTheAddress() {
        fixInDelhi(true);
        MyLocationActivity my = Robolectric.setupActivity(MyLocationActivity.class);
        // A delta of 0 asks for exact equality, so the marker and camera carry the fix's
        // coordinates unchanged.
        assertEquals(28.6139, my.map.markers.get(0).position.latitude, 0);
        assertEquals(77.209, my.map.camera.target.longitude, 0);
        assertEquals(16.75f, my.map.camera.zoom, 0);

        assertEquals("Janpath, Connaught Place, New Delhi 110001", DeviceFixture.text(my, R.id.snackbar_text));
        // Tapping the snackbar action puts that same line on the clipboard and shows a toast.
        my.findViewById(R.id.snackbar_action).performClick();
        ClipboardManager clipboard = (ClipboardManager) my.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Janpath, Connaught Place, New Delhi 110001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Address Copied Successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trafficCentresOnTheFixAndFiltersSetTheMapType() {
        fixInDelhi(true);
        TrafficActivity traffic = Robolectric.setupActivity(TrafficActivity.class);
        assertNotNull(traffic.map);
        assertEquals(28.6139, traffic.map.markers.get(0).position.latitude, 0);
        assertEquals(77.209, traffic.map.camera.target.longitude, 0);
        // Clicking the filters in this order sets the map type values 1 to 4 in turn. For example,
        // the third click, terrain, gives i + 1 = 3.
        int[] filters = {R.id.lin_normal, R.id.lin_satellite, R.id.lin_terrain, R.id.lin_hybrid};
        for (int i = 0; i < filters.length; i++) {
            traffic.findViewById(filters[i]).performClick();
            assertEquals(i + 1, traffic.map.mapType);
        }
    }

    @Test
    public void myLocationUsesTheNetworkWithGpsOffAndMarksALaterFix() {
        // With GPS off, the my-location screen still marks the network provider's last known fix.
        fixInDelhi(false);
        MyLocationActivity my = Robolectric.setupActivity(MyLocationActivity.class);
        assertEquals(28.6139, my.map.markers.get(0).position.latitude, 0);

        // Resets the device with GPS on and keeps the returned fix for the delivery below.
        Location fix = fixInDelhi(true);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Clears the last known fix, so the new screen starts with nothing to mark.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        MyLocationActivity later = Robolectric.setupActivity(MyLocationActivity.class);
        assertTrue(later.map.markers.isEmpty());
        // simulateLocation hands the fix to the listeners the screen registered. Idling then runs
        // whatever they posted, after which the marker exists.
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(77.209, later.map.markers.get(0).position.longitude, 0);
    }

    @Test
    public void leavingAScreenStopsItsLocationUpdates() {
        fixInDelhi(true);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (Class<? extends Activity> screen : List.of(MyLocationActivity.class, TrafficActivity.class,
                LocationInfoActivity.class, NearByActivity.class, WeatherActivity.class)) {
            // The controller is kept so the test can drive the rest of the lifecycle itself.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Each screen must register at least one location listener once setup has run. The
            // screen's name is the failure message, so a failure names the screen.
            assertFalse(screen.getName(), shadowOf(lm).getLocationUpdateListeners().isEmpty());
            // After pause, stop and destroy, no listener may remain for that screen. An empty list
            // here also means the next screen in the loop starts from no listeners.
            controller.pause().stop().destroy();
            assertTrue(screen.getName(), shadowOf(lm).getLocationUpdateListeners().isEmpty());
        }
    }
}
