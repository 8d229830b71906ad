/*
 * Shows the device's position on a map and shows the street address found for it in a snackbar.
 * onCreate and onResume call startLocationUpdates, which registers locationListener, seeds latLng
 * from the last known fix and shows that fix's address. The map arrives later through n, which
 * stores it and runs moveMapToLocation and then updateLocationUI. Each fix the listener receives
 * replaces latLng and runs updateLocationUI again. The map and latLng fields are the shared state:
 * nothing is drawn while map is null, and no marker is drawn while latLng is null. onPause removes
 * the listener and onResume registers it again.
 */
package com.bralevex.world.numbertracker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.AdManager;
import app.listeners.CopyAddressListener;
import app.listeners.MyLocationMapListener;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.bralevex.world.numbertracker.R;

import e.h_2;

import i0.m_2;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import v3.d_2;
import v3.i_2;

public class MyLocationActivity extends h_2 implements v3.c_2 {
    /**
     * The same instance is passed to requestLocationUpdates and to removeUpdates in onPause, so
     * the removal matches the registration.
     */
    public final LocationUpdateListener locationListener = new LocationUpdateListener();
    public CoordinatorLayout coordinatorLayout;
    /**
     * Set only in n. While it is null, moveMapToLocation and updateLocationUI do nothing.
     */
    public v3.a_2 map;
    public double latitude;
    public double longitude;
    /**
     * Holds the last getLastKnownLocation result, which may be null. startLocationUpdates reads it
     * after the network step to decide whether to also try GPS.
     */
    public Location lastLocation;
    /**
     * Null until a first fix. It is filled either from a cached fix in startLocationUpdates or
     * from each live fix in the listener.
     */
    public LatLng latLng;
    /**
     * Recomputed on each startLocationUpdates call that gets past the permission check. Otherwise
     * it keeps its last value, starting at false.
     */
    public boolean gpsEnabled = false;
    public Snackbar snackbar;

    /**
     * Returns without effect while map is null. A RemoteException from the map call is rethrown as
     * an unchecked x3.d_2, so callers declare nothing.
     */
    public final void moveMapToLocation() {
        v3.a_2 map = this.map;
        if (map != null) {
            d_2 uiSettings = map.d();
            Objects.requireNonNull(uiSettings);
            try {
                ((w3.d_2) uiSettings.h).S0();
                updateLocationUI();
            } catch (RemoteException e) {
                throw new x3.d_2(e);
            }
        }
    }

    /**
     * Called from moveMapToLocation and from every listener fix. Each of the three nested map
     * calls rethrows a RemoteException as x3.d_2.
     */
    private void updateLocationUI() {
        if (map != null) {
            Objects.requireNonNull(map);
            try {
                map.a.m4();
                // Leaves the map without marker or camera move when neither permission is granted.
                if (a0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && a0.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                Objects.requireNonNull(map);
                try {
                    map.a.q1();
                    // The marker, camera and listener are applied only once a fix exists. A fix
                    // that arrives later through the listener runs this method again.
                    if (latLng != null) {
                        map.f(2);
                        x3.c_2 options = new x3.c_2();
                        options.c(latLng);
                        map.a(options);
                        map.b(m_2.a(latLng, 16.75f));
                        // A new MyLocationMapListener, wrapped in i_2, is handed to the map on
                        // every call that has a fix.
                        MyLocationMapListener mapListener = new MyLocationMapListener(this);
                        Objects.requireNonNull(map);
                        try {
                            map.a.p3(new i_2(mapListener));
                        } catch (RemoteException e) {
                            throw new x3.d_2(e);
                        }
                    }
                } catch (RemoteException e) {
                    throw new x3.d_2(e);
                }
            } catch (RemoteException e) {
                throw new x3.d_2(e);
            }
        }
    }

    /**
     * Throws NullPointerException if no location service is returned. Network is tried first; GPS
     * is tried only when it is enabled and lastLocation is still null, which means the network
     * provider was off or had no cached fix. For example, with network on and a cached network
     * fix, only network updates are requested, even if GPS is on. Updates are requested with a
     * 60000 ms minimum interval and a 1000 m minimum distance.
     */
    public final void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            throw new NullPointerException();
        }
        // Returns unless both are granted. The later checks in this class use && instead, so
        // they pass when just one of them is granted.
        if (a0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || a0.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsEnabled || isNetworkEnabled) {
            if (isNetworkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 1000, locationListener);
                Log.d("Network", "Network");
                // A cached fix fills latLng and shows its address right away, without waiting for
                // the first update.
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                lastLocation = location;
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = lastLocation.getLongitude();
                    latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    showAddress(latitude, longitude);
                }
            }
            if (gpsEnabled && lastLocation == null) {
                if (a0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && a0.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    z.a_2.c(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
                    return;
                }
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 1000, locationListener);
                Log.d("GPS Enabled", "GPS Enabled");
                Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                lastLocation = locationGPS;
                if (locationGPS != null) {
                    latitude = lastLocation.getLatitude();
                    longitude = lastLocation.getLongitude();
                    latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    showAddress(latitude, longitude);
                }
            }
        }
    }

    /**
     * Asks the Geocoder for at most one address in the default locale and shows its first line.
     * Any exception is logged under geo_lookup and no snackbar appears; this includes an I/O error
     * from the lookup and get(0) on an empty result. The snackbar field keeps the latest one
     * shown.
     */
    public final void showAddress(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses;
        try {
            geocoder = new Geocoder(this, Locale.getDefault());
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            Address address = addresses.get(0);

            String addressLine = address.getAddressLine(0);

            snackbar = Snackbar.k(coordinatorLayout, addressLine);
            TextView snackbarText = snackbar.c.findViewById(R.id.snackbar_text);
            snackbarText.setMaxLines(4); // lets a long address wrap
            // The COPY action receives the same addressLine that is displayed.
            snackbar.l("COPY", new CopyAddressListener(this, addressLine));
            snackbar.m();
        } catch (Exception e) {
            Log.d("geo_lookup", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Stores the map and draws any fix already held in latLng.
     */
    @Override
    public final void n(v3.a_2 googleMap) {
        map = googleMap;
        moveMapToLocation();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);
        // Sets the toolbar title, and primary and fallback keys for the banner, before loading it
        // into R.id.adView.
        AdManager adManager = new AdManager(this);
        adManager.setupToolbar(x(), "Current Location");
        adManager.bannerKey = "first_a_banner";
        adManager.bannerFallbackKey = "first_banner";
        adManager.loadBanner(findViewById(R.id.adView), adManager.getAdId("first_a_banner"));
        coordinatorLayout = findViewById(R.id.coordinator);

        // The map is not set yet at this point, so a cached fix only fills latLng and shows the
        // address. Drawing waits until n supplies the map.
        startLocationUpdates();

        if (map == null) {
            // The fragment at R.id.provider_map gets this activity as its v3.c_2, so n is called
            // on it.
            SupportMapFragment supportMapFragment = ((SupportMapFragment) t()
                    .E(R.id.provider_map));
            supportMapFragment.i0(this);
        }
        if (map != null) {
            moveMapToLocation();
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops location updates while paused; onResume registers them again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers the listener again and refreshes latLng and the address from any cached fix.
        startLocationUpdates();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Updates latLng and draws it on the map. The latitude/longitude fields are left unchanged.
     */
    private final class LocationUpdateListener implements LocationListener {
        /**
         * Each delivered fix replaces latLng. While map is still null, updateLocationUI does
         * nothing, and the fix waits in latLng until n draws it.
         */
        @Override
        public final void onLocationChanged(Location location) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            updateLocationUI();
        }

        /**
         * Provider changes are ignored; gpsEnabled is refreshed only by startLocationUpdates.
         */
        @Override
        public final void onProviderDisabled(String str) {
        }

        @Override
        public final void onProviderEnabled(String str) {
        }

        @Override
        public final void onStatusChanged(String str, int i, Bundle bundle) {
        }
    }


}
