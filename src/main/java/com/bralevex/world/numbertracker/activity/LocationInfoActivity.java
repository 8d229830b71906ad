/*
 * Shows the device's latitude, longitude, city, state and country, taken from the last known fix
 * of the network or GPS provider and reverse-geocoded in English. onCreate loads a native ad and
 * binds the fields. It then shows AdManager's location dialog if GPS is off, or refreshes if it is
 * on, and refreshes once more in either case. updateLocation needs both location permissions and
 * registers locationListener. It fills the fields only from getLastKnownLocation; the listener's
 * callbacks are empty, so later updates never reach the screen. onDestroy removes the listener.
 */
package com.bralevex.world.numbertracker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import app.ads.AdManager;
import app.listeners.LocationInfoOpenListener;

import com.google.android.material.button.MaterialButton;
import com.bralevex.world.numbertracker.R;

import e.h_2;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationInfoActivity extends h_2 {


    public TextView latitudeView;

    public TextView longitudeView;

    public TextView cityView;

    public TextView stateView;

    public TextView countryView;

    public MaterialButton viewButton;

    public List<Address> addresses;
    /**
     * Only the best match is requested, and updateLocation reads index 0.
     */
    public int maxResults = 1;
    public Location location;
    /**
     * Copied from location before geocoding; getAddressList reads these rather than the Location
     * getters.
     */
    public double latitude, longitude;

    /**
     * Refreshed from the GPS provider state on each updateLocation run that has both permissions.
     */
    public boolean gpsEnabled = false;
    public AdManager adManager;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_info);
        adManager = new AdManager(LocationInfoActivity.this);
        adManager.setupToolbar(x(), "Location Details");
        adManager.nativeKey="third_a_native";
        adManager.nativeFallbackKey="third_native";
        adManager.loadNativeAd(findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer), adManager.getAdId("third_a_native"));

        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

        latitudeView = findViewById(R.id.latitude);
        longitudeView = findViewById(R.id.longitude);
        cityView = findViewById(R.id.fieldCity);
        stateView = findViewById(R.id.fieldState);
        countryView = findViewById(R.id.fieldCountry);
        viewButton = findViewById(R.id.btn_view);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            adManager.showLocationDialog();
        }else {
            updateLocation();
        }

        // Also runs when GPS is off, so a network fix can still fill the fields after the dialog
        // is shown.
        updateLocation();

        viewButton.setOnClickListener(new LocationInfoOpenListener(this));

    }

    @SuppressLint("SetTextI18n")
    public final void updateLocation() {


        // Fine and coarse must both be granted; if either is missing, the method returns without
        // touching the screen.
        if (a0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                a0.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // We have permission.
            LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled || isNetworkEnabled) {
                if (isNetworkEnabled) {
                    // Asks for updates every 60000 ms or 1000 m. They go to locationListener,
                    // whose methods are empty, so only the cached fix below fills the screen.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 1000, locationListener);
                    Log.d("Network", "Network");
                    // Null when the provider has no cached fix, which leaves location null for the
                    // GPS branch.
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        addresses = getAddressList();
                        // A geocoder failure or an empty result leaves the text fields unchanged.
                        if (addresses != null && addresses.size() > 0) {
                            Address address = addresses.get(0);
                            String city = address.getLocality();
                            String country = address.getCountryName();
                            String state = address.getAdminArea();
                            // Shown from location itself; latitude and longitude hold the same
                            // values at this point.
                            latitudeView.setText(location.getLatitude() + "");
                            longitudeView.setText(location.getLongitude() + "");
                            countryView.setText(country);
                            cityView.setText(city);
                            stateView.setText(state);
                        }
                    }
                }
            }
            if (gpsEnabled) {
                // GPS is tried only when the network branch left location null, e.g. the network
                // provider is disabled or has no cached fix.
                if (location == null) {
                    if (a0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            a0.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        z.a_2.c(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
                    } else {
                        // Uses the same 60 s and 1 km thresholds as the network request.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 1000, locationListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            addresses = getAddressList();
                            if (addresses != null && addresses.size() > 0) {
                                Address address = addresses.get(0);
                                String city = address.getLocality();
                                String country = address.getCountryName();
                                String state = address.getAdminArea();
                                latitudeView.setText(location.getLatitude() + "");
                                longitudeView.setText(location.getLongitude() + "");
                                countryView.setText(country);
                                cityView.setText(city);
                                stateView.setText(state);

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the requested updates but ignores every callback.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Returns null when there is no location or on an IOException. Otherwise it returns up to
     * maxResults addresses, which it also stores in addresses.
     */
    public final List<Address> getAddressList() {
        if (location == null) {
            return null;
        } else {
            try {

                // Locale.ENGLISH makes place names come back in English whatever the device
                // language.
                Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.ENGLISH);
                addresses =
                        geocoder.getFromLocation(latitude, longitude, maxResults);
                return addresses;
            } catch (IOException ioException) {
                return null;
            }
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Stops the updates registered in updateLocation, so the location manager no longer holds this
     * listener.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
    }
}
