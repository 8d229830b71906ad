/*
 * Pages through the post offices under one key, taken from the intent extras, and loads further
 * pages as the user scrolls. The shared fields page, lastPageReached, loading and searchQuery
 * decide which page is requested and whether another request may start. No fetch starts in
 * onCreate; the scroll listener starts PostPlaceFetchTask when the list's end is visible, no task
 * is running and the last page has not been reached. The task sets loading, fetches the page,
 * marks the last page, advances page when parsing succeeds and appends the rows. Row taps go to a
 * PostPlaceClickListener that is given this activity.
 */
package com.bralevex.world.numbertracker.pincodes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import app.ads.AdManager;

import com.bralevex.world.numbertracker.R;

import pindata.JsonFetcher;
import pindata.PostPlace;
import pindata.PostPlaceAdapter;
import pindata.PostPlaceClickListener;

import base.ActivityHost;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostPlaceActivity extends ActivityHost {
    public AdManager adManager;
    public ArrayList<PostPlace> postPlaces;
    public PostPlaceAdapter postPlaceAdapter;
    public ListView listView;
    /**
     * The next page to request, starting at 1; it advances only after a page parses without a
     * JSONException.
     */
    public int page = 1;
    public String name;
    public String key;
    /**
     * Holds "no" or "yes"; once "yes", the scroll listener starts no more fetches.
     */
    public String lastPageReached = "no";
    /**
     * Keeps a second task from starting while one is still running.
     */
    public boolean loading = false;
    /**
     * When non-empty it is appended to the request as the "s" parameter.
     */
    public String searchQuery = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);

        adManager = new AdManager(this);
        adManager.interstitialKey =  "third_a_interstitial";
        adManager.interstitialFallbackKey =  "third_interstitial";
        // The interstitial is requested once here; the banner keys are set now, but the banner
        // itself is loaded in onStart.
        adManager.loadInterstitial(adManager.getAdId("third_a_interstitial"));
        adManager.bannerKey ="third_a_banner";
        adManager.bannerFallbackKey ="third_banner";
        Bundle extras = getIntent().getExtras();


        key = extras.getString("key");
        name = extras.getString("name");

        adManager.setupToolbar(getToolbar(),name);

        postPlaces = new ArrayList();
        postPlaceAdapter = new PostPlaceAdapter(PostPlaceActivity.this, postPlaces);
        listView = findViewById(R.id.listView);
        listView.setAdapter(postPlaceAdapter);
        listView.setOnItemClickListener(new PostPlaceClickListener(PostPlaceActivity.this));

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            // Loads the next page once the end of the list is visible
            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // On an empty list the condition holds at once (0 + 0 == 0), which requests the
                // first page; later, for example, first 10, visible 5 and total 15 give 15 == 15,
                // which requests the next.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !loading && lastPageReached.equals("no")) {
                    // Without a network, loading stays false, so each later callback at the end
                    // can show this toast again.
                    if (AdManager.isNetworkAvailable(getApplicationContext())) {
                        new PostPlaceFetchTask().execute();
                    } else {
                        Toast.makeText(PostPlaceActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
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
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The banner is loaded only when showIntervalCount is even, so on other starts this screen shows
        // none.
        if (adManager.showIntervalCount % 2 == 0) {
            adManager.loadBanner(findViewById(R.id.adView),adManager.getAdId("third_a_banner"));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class PostPlaceFetchTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog dialog;
        public ArrayList<PostPlace> found = new ArrayList<PostPlace>();

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Set here on the UI thread, before the next scroll callback, and cleared in
            // onPostExecute whatever the fetch gave.
            loading = true;

            dialog = new ProgressDialog(PostPlaceActivity.this, R.style.MyDialog);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Fetching Post Offices");
            dialog.show();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            Log.v("test",searchQuery);
            JSONObject jsonObject = null;
            // For example, key "goa/North_Goa" at page 2 gives "goa/North_Goa?data=1&page=2", and
            // searchQuery "pan" adds "&s=pan".
            if(!searchQuery.equals("")){
                jsonObject = JsonFetcher.fetch(key + "?data=1&page=" + page+"&s="+searchQuery);
            }else {
                jsonObject = JsonFetcher.fetch(key + "?data=1&page=" + page);
            }

            // A null result leaves page and lastPageReached unchanged, so the next fetch asks for
            // the same page.
            if (jsonObject == null) {
                return null;
            }

            try {
                if (jsonObject.length() <= 0){
                    return null;
                }

                // The response nests a "data" object that holds the rows in its own "data" array,
                // along with the current_page and last_page fields.
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONArray jsonArray = dataObject.getJSONArray("data");

                String currentPage = dataObject.getString("current_page");
                String lastPage = dataObject.getString("last_page");

                Log.v("test",currentPage);
                Log.v("test",lastPage);
                Log.v("test",lastPageReached);

                // The two page numbers are compared as strings; for example, "3" and "3" mark the
                // last page.
                if(currentPage.equals(lastPage)){
                    // This is set before the rows are parsed, so even if a row then fails, no
                    // further pages are requested.
                    lastPageReached = "yes";
                }


                int length = jsonArray.length();

                for (int i = 0; i < length; i++) {
                    JSONObject officeJson = jsonArray.getJSONObject(i);

                    String officename = officeJson.getString("officename");
                    String pincode = officeJson.getString("pincode");
                    PostPlace postPlace = new PostPlace();
                    postPlace.title =  officename + " - " + pincode;
                    // The key is joined with the office name and every space becomes an
                    // underscore; for example, "goa/North_Goa" and "Panaji H.O" give
                    // "goa/North_Goa/Panaji_H.O".
                    postPlace.path = (key + "/" + officename).replace(" ", "_");

                    found.add(postPlace);
                }
                // This is reached only if every row parsed; after a JSONException the page number
                // stays, while the rows parsed before the error are still appended.
                page++;
            } catch (JSONException e) {
                Log.i("TAG", "" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (!isDestroyed()) {
                dialog.dismiss();
            }

            // This is cleared before the rows are appended, so the list refresh that follows can
            // trigger the next page.
            loading = false;
            postPlaces.addAll(found);
            // Only a page that added rows lays the list out again, which reports a scroll; after a
            // fetch that failed or added nothing, the next scroll fetches again, not at once.
            if (found.size() > 0) {
                postPlaceAdapter.notifyDataSetChanged();
            } else if (postPlaces.size() == 0) {
                Toast.makeText(PostPlaceActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }


        }
    }
}
