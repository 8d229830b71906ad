/*
 * Codes screen with three cards, each given a listener built with this activity and 0. It sets the
 * toolbar title and interstitial keys on its AdManager. When the activity starts, it loads an
 * interstitial only if AdManager's showIntervalCount is even.
 */
package com.bralevex.world.numbertracker.activity;

import android.os.Bundle;
import android.view.MenuItem;

import app.ads.AdManager;
import app.listeners.CodesIsdListener;
import app.listeners.CodesPinListener;
import app.listeners.CodesSwitchListener;

import com.google.android.material.card.MaterialCardView;
import com.bralevex.world.numbertracker.R;

import e.h_2;

public class CodesActivity extends h_2 {

    public MaterialCardView stdCard;

    public MaterialCardView isdCard;

    public MaterialCardView pinCard;

    public AdManager adManager;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codes);
        adManager = new AdManager(CodesActivity.this);
        adManager.setupToolbar(x(), "Codes");
        // Only the primary key's id is requested in onStart; the fallback key is just stored on
        // the AdManager.
        adManager.interstitialKey = "third_a_interstitial";
        adManager.interstitialFallbackKey = "third_interstitial";
        stdCard = findViewById(R.id.cv_std);
        isdCard = findViewById(R.id.cv_isd);
        pinCard = findViewById(R.id.cv_pin);

        stdCard.setOnClickListener(new CodesSwitchListener(this, 0));
        isdCard.setOnClickListener(new CodesIsdListener(this, 0));
        pinCard.setOnClickListener(new CodesPinListener(this, 0));

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // E.g. counts 0, 2 and 4 load an ad on start, while 1 and 3 skip it.
        if (adManager.showIntervalCount % 2 == 0) {
            adManager.loadInterstitial(adManager.getAdId("third_a_interstitial"));
        }
    }


}
