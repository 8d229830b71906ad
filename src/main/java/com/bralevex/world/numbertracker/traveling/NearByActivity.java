/*
 * Shows a three-column grid of nearby place categories and keeps a device position in the public
 * latitude and longitude fields. onCreate sets up the toolbar and banner ad, fills the places list
 * and binds it through PlacesAdapter, whose listener is a PlaceClickHandler built on this
 * activity. requestLocation runs from onCreate and again on every onResume, registering the shared
 * locationListener with the location service, and onPause removes that listener. The coordinates
 * change only when requestLocation reads a last-known fix, because the listener's callbacks store
 * nothing.
 */
package com.bralevex.world.numbertracker.traveling;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.numbertracker.R;

import permissions.PermissionHelper;

import model.PlaceItem;

import app.ads.AdManager;

import base.ActivityHost;

import travel.PlaceCategories;
import travel.PlaceClickHandler;

import permissionrequests.PermissionRequester;

import java.util.ArrayList;

public class NearByActivity extends ActivityHost {
    /**
     * Boxed, so both stay null until a last-known fix has been read; readers must handle null
     * before the first fix.
     */
    public Double latitude, longitude;
    /**
     * Set on each requestLocation call that passes the permission check, and left false when
     * permissions are missing.
     */
    public boolean isGPSEnabled = false;
    /**
     * Last fix read by requestLocation; it persists across calls and, once non-null, makes later
     * calls skip the GPS branch.
     */
    public Location location;

    /**
     * One instance serves both registration and onPause's removeUpdates, which removes
     * registrations by this same listener object.
     */
    public final LocationUpdateListener locationListener = new LocationUpdateListener();
    public RecyclerView placesList;

    /**
     * Handed to PlacesAdapter by reference, and its order is the order of the grid.
     */
    public final ArrayList<PlaceItem> places = new ArrayList<>();

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby);
        AdManager adManager = new AdManager(this);
        adManager.setupToolbar(getTitleBar(), "Near by Me");
        adManager.bannerKey = "second_a_banner";
        adManager.bannerFallbackKey = "second_banner";
        adManager.loadBanner(findViewById(R.id.adView), adManager.getAdId("second_a_banner"));
        // Starts from empty so that the entries below are the whole list, in the order written.
        places.clear();
        PlaceCategories.add("Hospital", R.drawable.ic_hospital, places);
        PlaceCategories.add("Hotel", R.drawable.ic_hotel, places);
        PlaceCategories.add("Mosques", R.drawable.ic_mosques, places);
        PlaceCategories.add("Airport", R.drawable.ic_airport, places);
        PlaceCategories.add("ATM", R.drawable.ic_atms, places);
        PlaceCategories.add("Post office", R.drawable.ic_postoffice, places);
        PlaceCategories.add("Schools", R.drawable.ic_scools, places);
        PlaceCategories.add("University", R.drawable.ic_university, places);
        PlaceCategories.add("Fire Station", R.drawable.ic_firestation, places);
        PlaceCategories.add("Police Station", R.drawable.ic_police, places);
        PlaceCategories.add("Park", R.drawable.ic_parks, places);
        PlaceCategories.add("Bakery", R.drawable.ic_bakery, places);
        PlaceCategories.add("Cafe", R.drawable.ic_cafe, places);
        PlaceCategories.add("Car Wash", R.drawable.ic_service, places);
        PlaceCategories.add("Church", R.drawable.ic_church, places);
        PlaceCategories.add("Clothing store", R.drawable.ic_clothing, places);
        PlaceCategories.add("Dentists", R.drawable.ic_dentist, places);
        PlaceCategories.add("Doctors", R.drawable.ic_doctor, places);
        PlaceCategories.add("Petrol/CNG", R.drawable.ic_gas, places);
        PlaceCategories.add("Beauty Salon", R.drawable.ic_beauty, places);
        PlaceCategories.add("Jewelry Store", R.drawable.ic_jawelary, places);
        PlaceCategories.add("Pet Store", R.drawable.ic_pet, places);
        PlaceCategories.add("Pharmacy", R.drawable.ic_pharmacy, places);
        PlaceCategories.add("Shoe Store", R.drawable.ic_shoes, places);
        PlaceCategories.add("Shopping Mall", R.drawable.ic_shoping, places);
        // Zoo is built as a PlaceItem directly instead of going through PlaceCategories.add.
        places.add(new PlaceItem("Zoo", R.drawable.ic_zoo));
        // Asked for before the list is bound; onResume, which follows onCreate, calls it a second
        // time.
        requestLocation();
        placesList = findViewById(R.id.revPlacesList);
        // Three cells per row, filled in list order.
        placesList.setLayoutManager(new GridLayoutManager(this, 3));
        PlacesAdapter adapter = new PlacesAdapter(places);
        // The listener is set before the adapter is attached, so it is in place before any row is
        // bound or clicked.
        adapter.listener = new PlaceClickHandler(this);
        placesList.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow is handled as a back press and consumed; every other item goes to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Re-registers the listener that onPause removed.
        requestLocation();
    }

    @Override
    public final void onPause() {
        // After the superclass pause, the shared listener is removed so no updates arrive while
        // paused.
        super.onPause();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    /**
     * Reads a position only when both fine and coarse permissions are granted. Without both,
     * nothing is requested and the fields keep their old values. The network provider is tried
     * first, and GPS only when no fix is held.
     */
    public final void requestLocation() {
        if (PermissionHelper.check(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && PermissionHelper.check(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Getting GPS status
            isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Getting network status
            boolean isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With neither provider enabled nothing is registered, and location keeps any earlier
            // value.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // No network provider is enabled
            } else {
                if (isNetworkEnabled) {
                    // Asks the network provider for updates no more often than every 60000 ms and
                    // 1000 m of movement, delivered to the shared listener.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            60000,
                            1000, locationListener);
                    Log.d("Network", "Network");
                    // Overwrites location even with null, so a missing network fix lets the GPS
                    // branch below run.
                    location = locationManager
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    // latitude and longitude change only on a non-null fix; otherwise they keep
                    // their earlier values.
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
                // If GPS enabled, get latitude/longitude using GPS Services
                if (isGPSEnabled) {
                    // Example: with network enabled and a cached network fix, location is set and
                    // this block is skipped; with network disabled and no fix from any earlier
                    // call, location is null and GPS is used.
                    if (location == null) {
                        if (PermissionHelper.check(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                PermissionHelper.check(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            PermissionRequester.request(
                                    NearByActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},10);
                        } else {
                            // Same 60000 ms and 1000 m limits as the network request, so with both
                            // providers enabled the listener can hold two registrations.
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    60000,
                                    1000, locationListener);
                            Log.d("GPS Enabled", "GPS Enabled");
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }
        }
    }

    private class LocationUpdateListener implements LocationListener {
        /**
         * Updates arrive here but are not stored; the coordinate fields change only through
         * getLastKnownLocation in requestLocation.
         */
        @Override
        public final void onLocationChanged(Location location) {
        }
        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {}
        @Override
        public final void onProviderEnabled(String provider) {}

        @Override
        public final void onProviderDisabled(String provider) {}
    }
}
