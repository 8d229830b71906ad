/*
 * Lets the user pick one of four countries and search that country's cities in an autocomplete
 * field, with a map fragment alongside. Choosing a spinner entry clears suggestions and calls
 * loadCountryCodes with that country's asset file. loadCountryCodes parses the file with Gson into
 * codes, appends each city name to suggestions, and rebinds the field with a new adapter and
 * StdCodeItemClickListener. The spinner handler must clear suggestions before each load, because
 * loadCountryCodes only appends to it. The map arrives through n, which only stores it.
 */
package com.bralevex.world.numbertracker.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.ads.AdManager;
import app.listeners.StdCitySearchListener;
import app.listeners.StdCodeItemClickListener;
import app.model.City;
import app.model.CityListResponse;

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

public class STDCodesActivity extends h_2 implements v3.c_2 {
    public v3.a_2 map;
    public MaterialCardView detailsCard;
    public Spinner countrySpinner;
    public String selectedCountry;
    public AutoCompleteTextView searchView;
    /**
     * Replaced by each load with the parsed list, so the list created in onCreate is discarded on
     * the first selection.
     */
    public List<City> codes;
    public TextView codeText;
    public TextView countryNameText;
    public RelativeLayout searchLayout;
    public ArrayAdapter<String> suggestionAdapter;
    /**
     * City names shown as suggestions, appended in the same order as codes, so index i in one
     * matches index i in the other after a load.
     */
    public ArrayList suggestions;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android 10 and lower, the translucent status flag is cleared and the window draws the
        // system bar backgrounds. On Android 11 and later, the window goes to b0_2.a with false
        // instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            b0_2.a(getWindow(), false);
        }
        setContentView(R.layout.activity_std_codes);
        AdManager adManager = new AdManager(this);
        adManager.bannerKey = "first_a_banner";
        adManager.bannerFallbackKey = "first_banner";
        adManager.loadBanner(findViewById(R.id.adView), adManager.getAdId("first_a_banner"));

        detailsCard = findViewById(R.id.cv_details);
        suggestions = new ArrayList<>();
        countrySpinner = findViewById(R.id.countries);
        searchLayout = findViewById(R.id.rel_search);
        codes = new ArrayList<>();
        SupportMapFragment supportMapFragment = ((SupportMapFragment) t()
                .E(R.id.map));
        Objects.requireNonNull(supportMapFragment).i0(this);
        searchView = findViewById(R.id.autoCompleteTextView);
        // Positions 0 to 3 here must stay in this order, because onItemSelected picks the asset
        // file by position.
        ArrayList spinnerArray = new ArrayList();
        spinnerArray.add("India");
        spinnerArray.add("Pakistan");
        spinnerArray.add("USA");
        spinnerArray.add("UK");
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.item_spinner, spinnerArray);

        countrySpinner.setAdapter(spinnerArrayAdapter);

        // Android's Spinner reports its initial selection, so india.json is loaded without the
        // user touching the spinner.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.v("qwe", "" + position);
                // Emptied before each load, because loadCountryCodes appends and would otherwise
                // mix names from two countries.
                suggestions.clear();
                if (position == 0) {
                    loadCountryCodes("india.json");
                } else if (position == 1) {
                    loadCountryCodes("pakistan.json");
                } else if (position == 2) {
                    loadCountryCodes("usacities.json");
                } else if (position == 3) {
                    loadCountryCodes("uk.json");
                }
                // Clears any query typed against the previous country.
                searchView.setText("");
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        codeText = findViewById(R.id.code_tv);
        countryNameText = findViewById(R.id.conNameTv);
        searchLayout.setOnClickListener(new StdCitySearchListener(this, 0));
    }

    /**
     * Only stores the map; nothing in this class draws on it.
     */
    @Override
    public final void n(v3.a_2 googleMap) {
        map = googleMap;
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

    /**
     * Reads the whole asset using available() as the buffer size and then parses it. If opening or
     * reading throws, the trace is printed and json stays null when it reaches Gson. For example,
     * selecting USA (position 2) reads usacities.json; a file holding three cities leaves codes
     * with size 3 and appends three names.
     */
    public final void loadCountryCodes(String fileName) {
        if (codes.size() > 0) {
            codes.clear();
        }
        String json = null;
        try {
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Gson gson = new Gson();
        CityListResponse wrapper = gson.fromJson(json, CityListResponse.class);
        codes = wrapper.cities;

        for (int i = 0; i < codes.size(); i++) {
            suggestions.add(codes.get(i).cityName);
        }
        suggestionAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, suggestions);
        // Suggestions appear after the first typed character.
        searchView.setThreshold(1);
        searchView.setAdapter(suggestionAdapter);
        // A new adapter and a new StdCodeItemClickListener are bound on every load, so the field
        // always uses the latest list.
        searchView.setOnItemClickListener(new StdCodeItemClickListener(this));
    }
}
