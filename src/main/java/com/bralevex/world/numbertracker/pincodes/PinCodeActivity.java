/*
 * Lists the states, fetched from a fixed path, as rows that show a name with its short name.
 * onCreate sets a fixed toolbar title and the ad keys, and binds an adapter to the states list,
 * which is created with the object. If a network is available it then starts StateFetchTask. The
 * task shows a progress dialog and parses the JSON "data" array into State rows on a background
 * thread. On the UI thread it appends them to states and refreshes the adapter, or shows "No Data
 * Found". Row taps go to a StateClickListener that is given this activity.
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

import pindata.JsonFetcher;
import pindata.State;
import pindata.StateAdapter;
import pindata.StateClickListener;

import base.ActivityHost;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinCodeActivity extends ActivityHost {
    public AdManager adManager;
    /**
     * Created at field initialisation; the adapter wraps it and onPostExecute adds the task's rows.
     */
    public ArrayList<State> states = new ArrayList<State>();
    public StateAdapter stateAdapter;
    public ListView listView;
    public Intent intent;

    @Override
    public final void onBackPressed() {
         super.onBackPressed();
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);

        adManager = new AdManager(this);
        // Unlike the other list screens, the title is fixed rather than taken from intent extras;
        // this screen reads no extras.
        adManager.setupToolbar(getToolbar(),"State List");

        adManager.bannerKey = "third_a_banner";
        adManager.bannerFallbackKey="third_banner";
        adManager.loadBanner(findViewById(R.id.adView),adManager.getAdId("third_a_banner"));

        adManager.interstitialKey =  "third_a_interstitial";
        adManager.interstitialFallbackKey =  "third_interstitial";

        // states already exists at this point, so the adapter wraps the same list that
        // onPostExecute later appends to.
        stateAdapter = new StateAdapter(PinCodeActivity.this, states);
        listView = findViewById(R.id.listView);
        listView.setAdapter(stateAdapter);
        listView.setOnItemClickListener(new StateClickListener(PinCodeActivity.this));

        if (AdManager.isNetworkAvailable(getApplicationContext())) {
            // This is the only place a fetch starts; without a network the list stays empty until
            // the activity is created again.
            new StateFetchTask().execute();
        } else {
            Toast.makeText(PinCodeActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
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

    @SuppressLint("StaticFieldLeak")
    public final class StateFetchTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog dialog;
        /**
         * Built off the UI thread and passed to states only in onPostExecute.
         */
        public ArrayList<State> found = new ArrayList<State>();

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(PinCodeActivity.this, R.style.MyDialog);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Fetching State Details");
            dialog.show();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // The path is fixed, so every instance requests the same list.
            JSONObject jsonObject = JsonFetcher.fetch("states-india?data=1");

            if (jsonObject == null) {
                return null;
            }

            try {
                if (jsonObject.length() <= 0){
                    return null;
                }
                // A missing "data" array throws a JSONException that is caught below, leaving
                // found empty.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                int length = jsonArray.length();
                if (length  <= 0) {
                    return null;
                }
                for (int i = 0; i < length; i++) {
                    State state = new State();
                    JSONObject stateJson = jsonArray.getJSONObject(i);
                    // The display name joins two fields; for example, name "Kerala" and short_name
                    // "KL" give "Kerala (KL)". A missing field throws and ends the loop, keeping
                    // earlier rows.
                    state.name = stateJson.getString("name")+" ("+stateJson.getString("short_name")+")";
                    // The raw slug is stored apart from the decorated display name.
                    state.slug = stateJson.getString("slug");
                    found.add(state);
                }
            } catch (JSONException e) {
                Log.i("TAG", "" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The dialog is dismissed only while the activity is not destroyed; the rows are
            // appended regardless.
            if (!isDestroyed()) {
                dialog.dismiss();
            }

            // Appended to the list the adapter wraps; since only this task fills states, an empty
            // list here means the fetch gave no rows.
            states.addAll(found);
            if (states.size() > 0) {
                stateAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(PinCodeActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }


        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The interstitial is requested only when showIntervalCount is even, and DistrictActivity uses 3
        // instead.
        if (adManager.showIntervalCount % 2 == 0) {
            adManager.loadInterstitial(adManager.getAdId("third_a_interstitial"));
        }
    }
}
