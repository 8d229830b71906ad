/*
 * Sets up the Robolectric device that the screen tests need: saved ad ids in shared preferences,
 * granted location permissions, the location provider switches, a last known network fix, Wi-Fi
 * state and geocoder answers. The Geocoding shadow reads the static addresses list and places map.
 * deviceAt and the tests fill these before an activity is set up, so the order is to fill the
 * state first and then start the screen. opened and text are small helpers that drive a started
 * activity and read it back.
 */
package apptest;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A device as the splash leaves it (ad ids saved), with location permissions, a network fix and its address. */
public final class DeviceFixture {
    /** The dialog's message when GPS is off. */
    public static final String LOCATION_OFF = "Location is disabled. Would you like to enable it?";

    /**
     * The reverse lookup answers are held here. deviceAt replaces the whole list with a single
     * address rather than appending to it. While the list is empty, every reverse lookup returns
     * an empty list.
     */
    static List<Address> addresses = new ArrayList<>();

    /** Places a name lookup finds: name to {latitude, longitude}. */
    static final java.util.Map<String, double[]> places = new java.util.HashMap<>();

    /** The device's geocoder: every reverse lookup answers the fixture's address, a name lookup the named place. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        /**
         * Always reports a geocoder, so code that checks for one before a lookup goes ahead.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * The name must equal a key exactly, case included, because of HashMap and String.equals.
         * A known name gives one address with only latitude and longitude set. maxResults is
         * ignored. An unknown name gives an empty list, never null.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (places.containsKey(name)) {
                Address address = new Address(Locale.ENGLISH);
                address.setLatitude(places.get(name)[0]);
                address.setLongitude(places.get(name)[1]);
                found.add(address);
            }
            return found;
        }

        /**
         * The coordinates are ignored, and every point answers the same address. The result is a
         * new list holding the first min(maxResults, size) entries, so callers can change it
         * without touching the shared list. For example, maxResults 5 with one stored address
         * gives that one address, and maxResults 0 gives an empty list.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
        }
    }

    /** Saves distinct ad ids, as the splash does; without them each failed ad load would retry itself forever. */
    public static void adIdsSaved() {
        // Writes to the "ad_id" preferences file of the test application.
        SharedPreferences.Editor ids = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ad_id", Context.MODE_PRIVATE).edit();
        // Three slots times six kinds make 18 keys. Each value equals its own key, for example
        // "second_native" maps to "second_native", so no two ids are equal.
        for (String slot : new String[]{"first_", "second_", "third_"}) {
            for (String kind : new String[]{"a_banner", "banner", "a_native", "native", "a_interstitial", "interstitial"}) {
                ids.putString(slot + kind, slot + kind);
            }
        }
        // commit writes synchronously, so the ids are in place before any activity reads them.
        ids.commit();
    }

    /** Wi-Fi connected, or no network at all. */
    public static void network(boolean connected) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The Wi-Fi entry becomes a connected, available network, or null when connected is false.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
        // The mobile entry is always cleared, so the false case leaves neither network type.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** Clicks the view and runs the main thread past the ad delay; gives the class of the screen started, if any. */
    public static String opened(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        // Advances the main looper's clock by two seconds, so any work posted with a delay of up
        // to two seconds runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric removes the intent it returns from the activity's queue. Because of this,
        // repeated calls on the same activity each see only the screen that their own click
        // started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The text of the activity's view with this id. */
    static String text(Activity activity, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** GPS on or off, the network provider on with a fix at lat/lon, whose address has the given parts; gives the fix. */
    static Location deviceAt(boolean gpsOn, double lat, double lon, String line, String subLocality, String city,
            String state, String country) {
        // Ad ids are saved here as well, so the screen tests that start from deviceAt need no
        // separate call.
        adIdsSaved();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only GPS follows the flag, and the network provider is always on. Screens therefore
        // still have the network fix when GPS is off.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Only the network provider gets a last known location, and the GPS provider keeps none.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.ENGLISH);
        // Any part may be null, and the travel test passes nulls because it only needs the fix.
        address.setAddressLine(0, line);
        address.setSubLocality(subLocality);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryName(country);
        addresses = new ArrayList<>(List.of(address));
        // Returned so a test can deliver the same fix later through simulateLocation.
        return fix;
    }
}
