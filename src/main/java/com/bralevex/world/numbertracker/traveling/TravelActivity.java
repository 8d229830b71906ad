/*
 * Menu screen for travel tools: three cards open the currency, compass and nearby screens through
 * their listener classes, and AdManager sets up the toolbar and the interstitial. onCreate has to
 * run first because it creates adManager and sets the interstitial keys that onStart reads.
 */
package com.bralevex.world.numbertracker.traveling;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.card.MaterialCardView;
import com.bralevex.world.numbertracker.R;

import app.ads.AdManager;

import app.listeners.TravelCurrencyListener;

import base.ActivityHost;

import travel.CompassNavListener;
import travel.NearByNavListener;

public class TravelActivity extends e.h_2 {
    public MaterialCardView nearByCard, currencyCard, compassCard;
    public AdManager adManager;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint({"MissingSuperCall","SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel);
        adManager = new AdManager(this);
        adManager.setupToolbar(getTitleBar(), "Travel Details");
        // Both keys are set here, before onStart loads the interstitial by the primary key.
        adManager.interstitialKey = "third_a_interstitial";
        adManager.interstitialFallbackKey = "third_interstitial";

        nearByCard = findViewById(R.id.cv_near);
        currencyCard = findViewById(R.id.cv_currency);
        compassCard = findViewById(R.id.cv_compass);

        currencyCard.setOnClickListener(new TravelCurrencyListener(this, 1));
        compassCard.setOnClickListener(new CompassNavListener(this));
        nearByCard.setOnClickListener(new NearByNavListener(this));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts as back and the event is consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Loads only when the count is a multiple of 3: 0, 3 or 6 loads, while 1, 2, 4 or 5 skips.
        // The count is not changed here.
        if (adManager.showIntervalCount % 3 == 0) {
            adManager.loadInterstitial(adManager.getAdId("third_a_interstitial"));
        }
    }
}
