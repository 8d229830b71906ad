/*
 * Home screen with six cards, each wired to a listener built with this activity, plus a native ad
 * and interstitial keys set on its AdManager. onStart loads an interstitial when the AdManager's
 * launchCount is even.
 */
package com.bralevex.world.numbertracker.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;

import app.ads.AdManager;
import app.listeners.MainCodesListener;
import app.listeners.MainLocationListener;
import app.listeners.MainTrafficListener;
import app.listeners.MainTravelListener;
import app.listeners.MainWeatherListener;
import app.listeners.TravelCurrencyListener;

import com.google.android.material.card.MaterialCardView;
import com.bralevex.world.numbertracker.R;

import e.h_2;

public class MainActivity extends h_2 {

    /**
     * Clicks go to MainWeatherListener.
     */
    public MaterialCardView moLocationCard;

    public MaterialCardView locationCard;

    public MaterialCardView trafficCard;

    public MaterialCardView codesCard;

    public MaterialCardView travelCard;


    /**
     * Clicks go to TravelCurrencyListener, built with this activity and 0.
     */
    public MaterialCardView weatherCard;

    public LocationManager locationManager;
    public AdManager adManager;

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adManager= new AdManager(MainActivity.this);
        adManager.setupToolbar(x(),"Home");
        // Only the primary key's id is passed to loadNativeAd here; the fallback key is just
        // stored on the AdManager.
        adManager.nativeKey="second_a_native";
        adManager.nativeFallbackKey="second_native";
        adManager.loadNativeAd(findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer), adManager.getAdId("second_a_native"));
        // Set here, but the interstitial itself is loaded in onStart, which follows onCreate.
        adManager.interstitialKey = "second_a_interstitial";
        adManager.interstitialFallbackKey = "second_interstitial";
        moLocationCard = findViewById(R.id.cv_mo_location);
        locationCard = findViewById(R.id.cv_location);
        trafficCard = findViewById(R.id.cv_traffic);
        codesCard = findViewById(R.id.cv_codes);
        travelCard = findViewById(R.id.cv_travel);
        weatherCard = findViewById(R.id.cv_weather);

        locationManager=(LocationManager)getSystemService(Context.LOCATION_SERVICE);

        moLocationCard.setOnClickListener(new MainWeatherListener(this));
        locationCard.setOnClickListener(new MainLocationListener(this));
        trafficCard.setOnClickListener(new MainTrafficListener(this));
        codesCard.setOnClickListener(new MainCodesListener(this));
        travelCard.setOnClickListener(new MainTravelListener(this));
        weatherCard.setOnClickListener(new TravelCurrencyListener(this, 0));

    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // E.g. a launchCount of 0 or 2 loads an ad on every start; 1 or 3 never does while the
        // count stays odd.
        if (adManager.launchCount % 2 == 0) {
            adManager.loadInterstitial(adManager.getAdId("second_a_interstitial"));
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

}
