package apptest;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A device as the splash leaves it (ad ids saved), with location permissions, a network fix and its address. */
public final class DeviceFixture {
    static List<Address> addresses = new ArrayList<>();

    /** Places a name lookup finds: name to {latitude, longitude}. */
    static final java.util.Map<String, double[]> places = new java.util.HashMap<>();

    /** The device's geocoder: every reverse lookup answers the fixture's address, a name lookup the named place. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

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

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
        }
    }

    /** Saves distinct ad ids for the keys the location and weather screens read. */
    static void adIdsSaved() {
        android.content.SharedPreferences.Editor ids = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ad_id", Context.MODE_PRIVATE).edit();
        for (String key : new String[]{"first", "second", "third"}) {
            ids.putString(key + "_a_banner", key + "-a").putString(key + "_banner", key + "-b")
                    .putString(key + "_a_native", key + "-na").putString(key + "_native", key + "-nb");
        }
        ids.commit();
    }

    /** GPS on or off, the network provider on with a fix at lat/lon, whose address has the given parts. */
    static void deviceAt(boolean gpsOn, double lat, double lon, String line, String subLocality, String city,
            String state, String country) {
        adIdsSaved();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, line);
        address.setSubLocality(subLocality);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryName(country);
        addresses = new ArrayList<>(List.of(address));
    }
}
