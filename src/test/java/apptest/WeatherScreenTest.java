/*
 * Runs the weather screen against a local stub weather server rather than a remote service.
 * startServer launches the stub on a free port, points HTTPS proxy settings at it, and sets a
 * client socket factory built from RatesServer's files. It also makes AsyncTask work run inline on
 * the calling thread. Each test places the device, starts the screen and delivers a fix, then
 * idles the main looper so results reach the views. stopServer closes the stub and restores the
 * earlier proxy properties and socket factory, so later tests find the JVM's settings as before.
 */
package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.activity.WeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Paths;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import ratesserver.RatesServer;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceFixture.Geocoding.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WeatherScreenTest {
    /**
     * The server and the previous factory and proxy values are kept so stopServer can undo every
     * change.
     */
    private ServerSocket server;
    private SSLSocketFactory tls;
    private String proxyHost;
    private String proxyPort;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the stub take any free port, and the actual port is read back below.
        server = WeatherServer.start(0, Paths.get("stubs/weatherserver/places.csv"));
        // The old values are read before they are overwritten. Either may be null when no property
        // was set.
        proxyHost = System.getProperty("https.proxyHost");
        proxyPort = System.getProperty("https.proxyPort");
        // HTTPS requests go through the stub at this address and port, whatever host the screen
        // asks for.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
        tls = HttpsURLConnection.getDefaultSSLSocketFactory();
        // The old default factory is kept in tls before it is replaced, and stopServer puts it
        // back.
        HttpsURLConnection.setDefaultSSLSocketFactory(RatesServer.clientContext(RatesServer.DIR).getSocketFactory());
        // The weather tasks run their request on the test thread, their result on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() throws Exception {
        // The server is closed first, even in the test that already closed it.
        server.close();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls);
        restore("https.proxyHost", proxyHost);
        restore("https.proxyPort", proxyPort);
    }

    private static void restore(String key, String value) {
        // System.setProperty rejects a null value, so a property that was unset before is cleared
        // instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /** Opens the screen, then the device gets a fix at the given point. */
    private static WeatherActivity openAt(double lat, double lon) {
        // GPS is on and the address parts are fixed. Only the point changes between tests.
        Location fix = DeviceFixture.deviceAt(true, lat, lon, "Janpath", "Connaught Place", "New Delhi", "Delhi", "India");
        WeatherActivity weather = Robolectric.setupActivity(WeatherActivity.class);
        LocationManager lm = (LocationManager) weather.getSystemService(Context.LOCATION_SERVICE);
        // The fix is delivered after setup, so it reaches the listener the screen registered.
        // Idling then applies the posted weather result to the views.
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        return weather;
    }

    @Test
    public void metricWeatherOfTheNearestPlace() {
        WeatherActivity weather = openAt(28.62, 77.21);
        assertEquals("31°C", DeviceFixture.text(weather, R.id.current_temperature));
        assertEquals("HAZE", DeviceFixture.text(weather, R.id.weather_condition_info));
        assertEquals("\uf014", DeviceFixture.text(weather, R.id.weather_icon));
        assertEquals("3.6m/s", DeviceFixture.text(weather, R.id.wind));
        assertEquals("48%", DeviceFixture.text(weather, R.id.humidity));
        assertEquals("1006 hPa", DeviceFixture.text(weather, R.id.pressure));
        assertEquals("20%", DeviceFixture.text(weather, R.id.cloud));
        // Only the format is checked: two digits, a colon, two digits, a colon and AM or PM.
        assertTrue(DeviceFixture.text(weather, R.id.sunrise).matches("\\d\\d:\\d\\d:(AM|PM)"));
        assertTrue(DeviceFixture.text(weather, R.id.sunset).matches("\\d\\d:\\d\\d:(AM|PM)"));
        // The address field shows the sub-locality of the geocoded address.
        assertEquals("Connaught Place", DeviceFixture.text(weather, R.id.tv_address));
        assertFalse(weather.progressDialog.isShowing());
    }

    @Test
    public void toggleSwitchesToImperial() {
        WeatherActivity weather = openAt(28.62, 77.21);
        // The toggle makes a new request. Idling delivers its result before the imperial values
        // are read.
        weather.findViewById(R.id.toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("89°F", DeviceFixture.text(weather, R.id.current_temperature));
        assertEquals("8.05m/h", DeviceFixture.text(weather, R.id.wind));
    }

    @Test
    public void noNetworkShowsTheDialogWhoseYesClosesTheScreen() {
        // With neither Wi-Fi nor mobile available, the screen shows its network error dialog
        // instead of asking for weather.
        DeviceFixture.network(false);
        DeviceFixture.adIdsSaved();

        WeatherActivity kept = Robolectric.setupActivity(WeatherActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Error!", shadowOf(dialog).getTitle().toString());
        // The negative button only closes the dialog and leaves the screen running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(kept.isFinishing());

        WeatherActivity closed = Robolectric.setupActivity(WeatherActivity.class);
        // On a second screen, the positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void unparsableOrMissingAnswersShowToasts() throws Exception {
        // No place of the data file lies near 0,0: the service answers with an error body.
        WeatherActivity weather = openAt(0, 0);
        // An error body the screen cannot parse gives this toast, and the progress dialog is still
        // closed.
        assertEquals("Weather Info not parsing", ShadowToast.getTextOfLatestToast());
        assertFalse(weather.progressDialog.isShowing());

        // With the stub closed, the toggle's request cannot connect, and a different toast is
        // shown.
        server.close();
        weather.findViewById(R.id.toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Something went wrong please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressClosesWhenNoFixCanCome() {
        DeviceFixture.adIdsSaved();
        // Before deviceAt runs, this test has granted no location permission. The screen must
        // still close its progress dialog.
        assertFalse(Robolectric.setupActivity(WeatherActivity.class).progressDialog.isShowing());

        DeviceFixture.deviceAt(false, 28.62, 77.21, "Janpath", "Connaught Place", "New Delhi", "Delhi", "India");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is switched off after deviceAt turned it on. With GPS off as well,
        // no provider can give a fix.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(Robolectric.setupActivity(WeatherActivity.class).progressDialog.isShowing());
    }
}
