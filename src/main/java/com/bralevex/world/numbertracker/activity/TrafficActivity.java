/*
 * Shows a map screen with a banner ad and centres it on the device's position. onCreate sets up
 * the banner and the four option layouts, runs fetchLocation, and passes this activity to the map
 * fragment through i0; n stores the instance it receives in map and runs enableMyLocation.
 * fetchLocation and locationListener write currentLatLng, and enableMyLocation reads it to place a
 * marker, so a position appears only if it was known when enableMyLocation ran. onResume re-runs
 * fetchLocation and onPause removes the listener, which ties location updates to the visible
 * screen.
 */
package com.bralevex.world.numbertracker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.bralevex.world.numbertracker.R;

import app.ads.AdManager;

import app.listeners.TrafficFilterFourListener;
import app.listeners.TrafficFilterOneListener;
import app.listeners.TrafficFilterThreeListener;
import app.listeners.TrafficFilterTwoListener;

import e.h_2;

import i0.m_2;

import java.util.Objects;

import v3.d_2;

public class TrafficActivity
        extends h_2
        implements v3.c_2
{
    /**
     * Created in onCreate before fetchLocation runs, because fetchLocation calls
     * showLocationDialog on it when GPS is off; calling fetchLocation earlier would hit a null
     * field.
     */
    public AdManager adHelper;

    public LinearLayout normalLayout;
    public LinearLayout satelliteLayout;
    public LinearLayout terrainLayout;
    public LinearLayout hybridLayout;
    /**
     * Assigned only in n; enableMyLocation does nothing while it is null.
     */
    public v3.a_2 map;
    /**
     * Latest known position, written by fetchLocation from a last-known fix and by
     * locationListener on each update, and read only by enableMyLocation; null until a fix exists.
     */
    public LatLng currentLatLng;

    /**
     * Set from the GPS provider state only inside the permission-granted branch of fetchLocation;
     * otherwise it keeps its last value.
     */
    public boolean gpsEnabled = false;
    /**
     * Kept across calls, so a fix from an earlier fetchLocation can make the GPS branch skip
     * itself on a later call when the network provider is off.
     */
    public Location lastLocation;
    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_traffic);

        adHelper=new AdManager(this);
        adHelper.setupToolbar(x(),"Traffic Details");

        adHelper.bannerKey = "second_a_banner";
        adHelper.bannerFallbackKey = "second_banner";

        adHelper.loadBanner(findViewById(R.id.adView),adHelper.getAdId("second_a_banner"));

        normalLayout= findViewById(R.id.lin_normal);
        satelliteLayout= findViewById(R.id.lin_satellite);
        terrainLayout= findViewById(R.id.lin_terrain);
        hybridLayout=findViewById(R.id.lin_hybrid);
        // Runs before the map check so that currentLatLng may already hold a last-known fix when
        // enableMyLocation first reads it.
        fetchLocation();

        if (map==null)
        {
            final SupportMapFragment
                    mapFragment=((SupportMapFragment)(t())
                    .E(R.id.map));

            // This activity implements v3.c_2, whose n method receives the instance that ends up
            // in map.
            mapFragment.i0(this);

        }

        // map is assigned only in n, so this call happens here only if n has already run;
        // otherwise enableMyLocation runs from n.
        if (map!=null)
            enableMyLocation();

        // Each of the four layouts gets a separate listener class that holds this activity.
        normalLayout.setOnClickListener(new TrafficFilterOneListener(this, 0));
        satelliteLayout.setOnClickListener(new TrafficFilterTwoListener(this, 0));
        terrainLayout.setOnClickListener(new TrafficFilterThreeListener(this));
        hybridLayout.setOnClickListener(new TrafficFilterFourListener(this, 0));

    }

    /**
     * Configures the map and, when location permission is present, adds a marker at currentLatLng
     * and moves the view there. Each RemoteException is rethrown as x3.d_2, and since the method
     * declares no checked exceptions that type must be unchecked, so failures reach the caller
     * instead of being swallowed.
     */
    public final void enableMyLocation()
    {
        if (this.map!=null)
        {
            d_2 settings=map.d();
            // Fails with NullPointerException if map.d() returned null, before the cast below.
            Objects.requireNonNull(settings);

            try
            {
                ((w3.d_2)settings.h)
                        .S0();
            }
            catch (RemoteException e)
            {
                throw new x3.d_2(e);
            }

            try
            {
                // This call and the one above run before the permission check, so they happen even
                // without location permission.
                map.a.m4();
            }
            catch (RemoteException e)
            {
                throw new x3.d_2(e);
            }

            // The method returns only when neither fine nor coarse location is granted.
            if (a0.a_2.a(this,  Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED &&
                    a0.a_2.a(this,  Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
            {
                return;
            }

            try
            {
                map.a.q1();
            }
            catch (RemoteException e)
            {
                throw new x3.d_2(e);
            }

            try
            {
                map.a.I3();
            }
            catch (RemoteException e)
            {
                throw new x3.d_2(e);
            }



            // Without a fix the map keeps its default view; a later fix from locationListener is
            // shown only if enableMyLocation runs again. The same position feeds both the marker
            // and the map.b call, together with 13.75f.
            if (currentLatLng != null)
            {
                x3.c_2 markerOptions = new x3.c_2();
                markerOptions.c(currentLatLng);
                map.a(markerOptions);
                map.b(m_2.a(currentLatLng, 13.75f));
            }
        }


    }

    /**
     * Registers locationListener and seeds currentLatLng from a last-known fix. If GPS is off it
     * only shows the location dialog; otherwise it continues only when both fine and coarse
     * permissions are granted, and it does nothing if neither provider is enabled. The network
     * provider is tried first, and GPS only when no network fix was obtained.
     */
    public final void fetchLocation()
    {

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!statusOfGPS)
        {
            // No updates are registered in this branch; the next attempt is the fetchLocation call
            // in onResume.
            adHelper.showLocationDialog();
        }
        else if (
                a0.a_2.a(this,  Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED &&
                        a0.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED )
        {

// getting GPS status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

// getting network status
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


            if (gpsEnabled || isNetworkEnabled)
            {

                // First get location from Network Provider
                if (isNetworkEnabled)
                {
                    // Uses a minimum interval of 60000 ms and a minimum distance of 1000 m, so
                    // currentLatLng changes rarely while the screen is open.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 60000, 1000, locationListener);
                    Log.d("Network", "Network");
                    // May return null when no cached network fix exists, which leaves
                    // currentLatLng unchanged and lets the GPS branch below run.
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (lastLocation != null)
                    {

                        currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation
                                .getLongitude());
                    }

                }

                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled)
                {
                    // GPS serves only as a fallback: when the network branch produced a fix, GPS
                    // updates are never requested, even with both providers enabled.
                    if (lastLocation == null)
                    {
                        if (a0.a_2.a(this,  Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED &&
                                a0.a_2.a(this,  Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
                        {
                            z.a_2.c(this,new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION},
                                    10);
                        }
                        else
                        {
                            // Uses the same 60000 ms and 1000 m limits as the network request and
                            // shares the one locationListener.
                            locationManager
                                    .requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                            60000, 1000, locationListener);
                            Log.d("GPS Enabled", "GPS Enabled");
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null)
                            {

                                currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation
                                        .getLongitude());

                            }
                        }


                    }
                }


            }


        }

    }
    /**
     * Only onLocationChanged acts. It overwrites currentLatLng without touching the map, so the
     * new position is seen only the next time enableMyLocation runs; the other callbacks are
     * empty.
     */
    public final LocationListener locationListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location)
        {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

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
     * Stores the received instance first, because enableMyLocation returns at once while map is
     * null.
     */
    @Override
    public final void n(v3.a_2 googleMap)
    {
        map = googleMap;


        enableMyLocation();
    }

    @Override
    public void onBackPressed()
    {

        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home button is treated as back and consumed by returning true.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void onPause()
    {
        // Stops updates after super.onPause; onResume registers them again through fetchLocation.
        super.onPause();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    @Override
    public final void onResume()
    {
        super.onResume();



        // Also runs right after onCreate on first launch, so fetchLocation executes twice then,
        // and both requests use the same listener.
        fetchLocation();
    }

}
