/*
 * Lists the districts of one state, taking the state's key and display name from the launching
 * intent's extras. onCreate sets the ad keys and the toolbar title, and binds an adapter to the
 * districts list. If a network is available it then starts DistrictFetchTask. The task shows a
 * progress dialog, requests the key's JSON on a background thread and builds District rows into
 * its own list. Back on the UI thread it appends those rows to districts and refreshes the
 * adapter, or shows "No Data Found". Row taps go to a DistrictClickListener that is given this
 * activity.
 */
package com.bralevex.world.numbertracker.pincodes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import app.ads.AdManager;

import com.bralevex.world.numbertracker.R;

import pindata.DistrictAdapter;
import pindata.DistrictClickListener;
import pindata.District;
import pindata.JsonFetcher;

import base.ActivityHost;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictActivity extends ActivityHost {
    public AdManager adManager;

    public ArrayList<District> districts;
    public DistrictAdapter districtAdapter;
    public ListView listView;
    public Intent intent;
    public String key;
    public String name;


     @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        adManager = new AdManager(this);
        adManager.bannerKey = "third_a_banner";
        adManager.bannerFallbackKey = "third_banner";
        adManager.loadBanner(findViewById(R.id.adView), adManager.getAdId("third_a_banner"));
        adManager.interstitialKey = "third_a_interstitial";
        adManager.interstitialFallbackKey = "third_interstitial";

        // getExtras() returns null when the launching intent carries no extras, so callers must
        // supply them; a missing "key" or "name" entry comes back as null.
        Bundle extras = getIntent().getExtras();

        key = extras.getString("key");
        name = extras.getString("name");

        adManager.setupToolbar(getToolbar(), name);

        districts = new ArrayList();
        // The adapter wraps this list; onPostExecute adds the task's rows to it and calls
        // notifyDataSetChanged().
        districtAdapter = new DistrictAdapter(DistrictActivity.this, districts);
        listView = findViewById(R.id.listView);
        listView.setAdapter(districtAdapter);
        listView.setOnItemClickListener(new DistrictClickListener(DistrictActivity.this));

        // The fetch is attempted only here; with no network the list stays empty and this activity
        // does not retry it.
        if (AdManager.isNetworkAvailable(getApplicationContext())) {
            new DistrictFetchTask().execute();
        } else {
            Toast.makeText(DistrictActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The interstitial is requested only when showIntervalCount is a multiple of 3 (0, 3, 6, ...). The
        // other screens use 2.
        if (adManager.showIntervalCount % 3 == 0) {
            adManager.loadInterstitial(adManager.getAdId("third_a_interstitial"));
        }
    }


    /**
     * As an inner class the task reads key and writes districts of the enclosing activity
     * directly.
     */
    @SuppressLint("StaticFieldLeak")
    public final class DistrictFetchTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog dialog;
        /**
         * Filled on the background thread and handed to districts only in onPostExecute on the UI
         * thread, so the adapter's list is changed only on that thread.
         */
        public ArrayList<District> found = new ArrayList<District>();
        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(DistrictActivity.this, R.style.MyDialog);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Fetching District Details");
            dialog.show();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // The request path is the key plus a query; for example, key "goa" gives "goa?data=1".
            JSONObject jsonObject = JsonFetcher.fetch(key + "?data=1");

            // A null result leaves found empty, so onPostExecute shows "No Data Found".
            if (jsonObject == null) {
                return null;
            }

            try {
                if (jsonObject.length() <= 0){
                    return null;
                }

                // Both the "data" array and the "state" object must be present; if either is
                // missing a JSONException is thrown and caught below.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject stateObject = jsonObject.getJSONObject("state");

                String stateSlug = stateObject.getString("slug");

                int length = jsonArray.length();

                if (length <= 0) {
                    return null;
                }

                for (int i = 0; i < length; i++) {
                    JSONObject districtJson = jsonArray.getJSONObject(i);

                    String districtName = districtJson.getString("districtname");

                    District district = new District();
                    district.name = districtName;
                    // Every space in the joined string becomes an underscore; for example, slug
                    // "goa" and district "North Goa" give "goa/North_Goa".
                    district.path = (stateSlug + "/" + districtName).replace(" ", "_");

                    found.add(district);
                }
            } catch (JSONException e) {
                Log.i("TAG", "" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The dialog is dismissed only while the activity is not destroyed; the rows are still
            // appended either way.
            if (!isDestroyed()) {
                dialog.dismiss();
            }

            // Rows are appended, not swapped in; districts is filled only by this task, so its
            // size counts this fetch's rows.
            districts.addAll(found);
            if (districts.size() > 0) {
                districtAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(DistrictActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
