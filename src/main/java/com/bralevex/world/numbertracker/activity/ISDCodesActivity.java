/*
 * Shows a searchable list of country names from the bundled isdcodes.json asset, beside a map
 * fragment and a details card. onCreate sets window flags by API level and loads a banner. It then
 * asks the map fragment for its map, which later arrives in n. Next it parses the JSON with Gson
 * into ContactInfo entries and feeds their country names, in file order, to an
 * AutoCompleteTextView. Picking a suggestion is handled by IsdCountryItemListener, and tapping the
 * search area by CountrySearchListener; both receive this activity.
 */
package com.bralevex.world.numbertracker.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.listeners.CountrySearchListener;
import app.listeners.IsdCountryItemListener;

import isd.ContactInfo;
import isd.ISDCodeResponse;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.bralevex.world.numbertracker.R;

import e.h_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import l0.b0_2;

import v3.a_2;
import v3.c_2;

public class ISDCodesActivity extends h_2 implements c_2 {

    public TextView codeTextView;

    public TextView countryNameTextView;

    public AutoCompleteTextView autoCompleteTextView;
    public String selectedCountry;
    public ArrayAdapter<String> adapter;

    public MaterialCardView detailsCard;

    public RelativeLayout searchLayout;

    public a_2 map;

    /**
     * Filled in the same order as contacts, so position i names contacts.get(i).
     */
    public ArrayList countryNames;

    public List<ContactInfo> contacts;

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Up to API 29 the status bar gets an opaque, system-drawn background; from API 30 the
        // window is handed to b0_2.a with false instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            b0_2.a(getWindow(), false);
        }
        setContentView(R.layout.activity_isd_codes);

        AdManager adManager = new AdManager(ISDCodesActivity.this);
        adManager.bannerKey="first_a_banner";
        adManager.bannerFallbackKey="first_banner";
        adManager.loadBanner(findViewById(R.id.adView), adManager.getAdId("first_a_banner"));
        detailsCard = findViewById(R.id.cv_details);
        searchLayout = findViewById(R.id.rel_search);
        countryNames = new ArrayList();

        SupportMapFragment supportMapFragment = (SupportMapFragment) t().E(R.id.map);
        // Throws at once if the layout has no fragment under the map id.
        Objects.requireNonNull(supportMapFragment);
        // map stays null until n is called with it.
        supportMapFragment.i0(this);


        String json;
        try {
            InputStream is = getAssets().open("isdcodes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The asset bytes are decoded as UTF-8 before Gson parses them.
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            json = null;
        }
        Gson gson = new Gson();
        ISDCodeResponse codeResponse = gson.fromJson(json, ISDCodeResponse.class);
        contacts = codeResponse.entries;

        for (int i = 0; i < contacts.size(); i++) {
            countryNames.add(contacts.get(i).countryName);
        }

        codeTextView = findViewById(R.id.code_tv);
        countryNameTextView = findViewById(R.id.conNameTv);
        autoCompleteTextView = findViewById(R.id.autoCompleteTextView);
        adapter = new ArrayAdapter<String>(this,
                R.layout.item_spinner, countryNames);
        // A threshold of 1 shows suggestions after the first typed character.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setAdapter(adapter);
        // The listener gets the activity itself, so it can reach the public fields such as
        // contacts and the text views.
        autoCompleteTextView.setOnItemClickListener(new IsdCountryItemListener(ISDCodesActivity.this));

        searchLayout.setOnClickListener(new CountrySearchListener(this, 0));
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
    public final void n(a_2 map) {
        this.map = map;


    }


}
