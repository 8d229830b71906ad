/*
 * Menu screen for compass modes: four cards open the standard, camera, telescope and night modes
 * through their listener classes. onCreate builds adManager and sets its interstitial keys, and
 * onStart depends on both, so onCreate has to run before it.
 */
package com.bralevex.world.numbertracker.traveling.compass;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import app.ads.AdManager;

import com.google.android.material.card.MaterialCardView;
import com.bralevex.world.numbertracker.R;

import base.ActivityHost;

import compassmodes.CameraNavListener;
import compassmodes.NightNavListener;
import compassmodes.TelescopeNavListener;

import app.listeners.StdCitySearchListener;

public class CompassActivity extends e.h_2 {
    public MaterialCardView standardCard, cameraCard, telescopeCard, nightCard;
    public AdManager adManager;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint({"MissingSuperCall","SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        adManager = new AdManager(this);
        adManager.setupToolbar(getTitleBar(), "Compass");
        // Uses the same key strings as the travel menu, so both screens load the same interstitial
        // ids.
        adManager.interstitialKey = "third_a_interstitial";
        adManager.interstitialFallbackKey = "third_interstitial";

        standardCard = findViewById(R.id.cv_standard);
        cameraCard = findViewById(R.id.cv_camera);
        telescopeCard = findViewById(R.id.cv_telescope);
        nightCard = findViewById(R.id.cv_night);

        // The standard card goes through StdCitySearchListener with argument 1 rather than through
        // a navigation listener of its own.
        standardCard.setOnClickListener(new StdCitySearchListener(this, 1));
        cameraCard.setOnClickListener(new CameraNavListener(this));
        telescopeCard.setOnClickListener(new TelescopeNavListener(this));
        nightCard.setOnClickListener(new NightNavListener(this));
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
        // Loads only when the count divides by 3: a count of 4 skips and a count of 6 loads.
        if (adManager.showIntervalCount % 3 == 0) {
            adManager.loadInterstitial(adManager.getAdId("third_a_interstitial"));
        }
    }
}
