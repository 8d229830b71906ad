/*
 * Shows post office detail rows either for one pincode or for one post office path, chosen by the
 * "type" extra. onCreate reads key, name and type, loads a banner and sets the toolbar title. If a
 * network is available it then starts PinDetailFetchTask. The task builds its request path from
 * type and key and parses each office into a PinDetail, deriving paths from the state slug,
 * district and office name. Taps on text views inside a row reach onClickText. Depending on the
 * view, it dials the office, opens PostPlaceActivity or DistrictActivity, or opens this activity
 * again for another pincode or office. Both the task and onClickText use the pinDetails list and
 * key.
 */
package com.bralevex.world.numbertracker.pincodes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import app.ads.AdManager;

import com.bralevex.world.numbertracker.R;

import pindata.JsonFetcher;
import pindata.PinDetailAdapter;
import pindata.PinDetail;

import base.ActivityHost;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances form a chain: tapping a pincode or office name starts another PinDetailActivity with a
 * new key and type.
 */
public class PinDetailActivity extends ActivityHost {
    public ListView listView;
    public String key;
    public String type;
    public String name;
    public ArrayList<PinDetail> pinDetails;
    public PinDetailAdapter pinDetailAdapter;
    public Intent intent;

    /**
     * Handles taps on the telephone, district, pincode, name and state views of a row; the clicked
     * view's parent is mapped by getPositionForView to the row's index in pinDetails, the
     * adapter's list.
     */
    @SuppressLint("NonConstantResourceId")
    public void onClickText(View v) {
        Bundle bundle;
        int position = listView.getPositionForView((View) v.getParent());
        switch (v.getId()) {
            case R.id.telephone:
                String mobile = pinDetails.get(position).telephone;

                // Any exception from building or starting the dial intent is caught and dropped,
                // so the tap then does nothing.
                try {
                    if (mobile!=null) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        // The number is appended to the "tel:" scheme, and ACTION_DIAL opens the
                        // dialer with it filled in without placing the call.
                        dialIntent.setData(Uri.parse("tel:"+mobile));
                        startActivity(dialIntent);
                    }else{
                        Toast.makeText(getApplicationContext(),"Unable to Fetch Number",Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                }
                   break;
            case R.id.textViewDistrict:
                // The district path, for example "goa/North_Goa", becomes the key of
                // PostPlaceActivity, which adds its own query and page number.
                intent = new Intent(PinDetailActivity.this, PostPlaceActivity.class);

                bundle = new Bundle();
                bundle.putString("key", pinDetails.get(position).districtPath);
                bundle.putString("name", pinDetails.get(position).districtName);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            case R.id.textViewPincode:


                Log.v("test",pinDetails.get(position).pincode);

                // In pin mode key is the shown pincode, so tapping a row's own pincode does
                // nothing; in post mode key is a path, so any pincode opens a new screen.
                if(!key.equals(pinDetails.get(position).pincode)){
                    intent = new Intent(PinDetailActivity.this, PinDetailActivity.class);

                    bundle = new Bundle();
                    bundle.putString("key", pinDetails.get(position).pincode);
                    bundle.putString("name", pinDetails.get(position).pincode);
                    // Type "pin" makes the new screen prefix its request with "pincode/".
                    bundle.putString("type", "pin");

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.textViewName:



                Log.v("test",pinDetails.get(position).path);
                Log.v("test",key);

                // Compared against the path built in the task, so tapping the office already shown
                // in post mode opens nothing.
                if(!key.equals(pinDetails.get(position).path)){
                    intent = new Intent(PinDetailActivity.this, PinDetailActivity.class);

                    bundle = new Bundle();
                    bundle.putString("key", pinDetails.get(position).path);
                    bundle.putString("name", pinDetails.get(position).officeName);
                    // Type "post" makes the new screen use the path as its request with no prefix.
                    bundle.putString("type", "post");

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.textViewState:
                // stateSlug and stateName are filled only when the rows came from post mode; in
                // pin mode both are empty strings.
                intent = new Intent(PinDetailActivity.this, DistrictActivity.class);

                bundle = new Bundle();
                bundle.putString("key", pinDetails.get(position).stateSlug);
                bundle.putString("name", pinDetails.get(position).stateName);
                intent.putExtras(bundle);
                startActivity(intent);


                break;


        }
    }


    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pin_code);
        // Kept local, and only the banner is set up; this screen requests no interstitial.
        AdManager adManager = new AdManager(this);

        adManager.bannerKey="third_a_banner";
        adManager.bannerFallbackKey="third_banner";
        adManager.loadBanner(findViewById(R.id.adView),adManager.getAdId("third_a_banner"));

        Bundle extras = getIntent().getExtras();

        key = extras.getString("key");
        name = extras.getString("name");
        // The task calls type.equals("post"), so callers must put a "type" extra; any value other
        // than "post" is treated as pin mode.
        type = extras.getString("type");

        adManager.setupToolbar(getToolbar(),name);

        // Created before the adapter, which wraps this same list; onPostExecute appends to it and
        // calls notifyDataSetChanged().
        pinDetails = new ArrayList();
        pinDetailAdapter = new PinDetailAdapter(PinDetailActivity.this, pinDetails);
        listView = findViewById(R.id.listView);
        listView.setAdapter(pinDetailAdapter);

        if (AdManager.isNetworkAvailable(getApplicationContext())) {
            new PinDetailFetchTask().execute();
        } else {
            Toast.makeText(PinDetailActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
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
    public final class PinDetailFetchTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog dialog;
        /**
         * Filled off the UI thread and handed to pinDetails only in onPostExecute.
         */
        public ArrayList<PinDetail> found = new ArrayList<PinDetail>();

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(PinDetailActivity.this, R.style.MyDialog);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Fetching Post Office Details");
            dialog.show();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // For example, type "pin" with key "110001" gives "pincode/110001?data=1", and type
            // "post" with key "goa/North_Goa/Panaji" gives "goa/North_Goa/Panaji?data=1".
            JSONObject jsonObject = JsonFetcher.fetch((type.equals("post")?"":"pincode/")+key + "?data=1");

            if (jsonObject == null) {
                return null;
            }

            try {
                if (jsonObject.length() <= 0){
                    return null;
                }
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // These stay empty unless type is "post"; only then is the "state" object read,
                // and a missing one throws a JSONException.
                String stateName = "";
                String stateSlug = "";

                if(type.equals("post")){
                     stateName = jsonObject.getJSONObject("state").getString("name");
                     stateSlug = jsonObject.getJSONObject("state").getString("slug");

                }
                int length = jsonArray.length();
                if (length  <= 0) {
                    return null;
                }

                for (int i = 0; i < length; i++) {
                    PinDetail pinDetail = new PinDetail();
                    JSONObject officeJson = jsonArray.getJSONObject(i);
                    // Every one of these twelve fields must be present; the first missing one
                    // throws, ends the loop and keeps the rows already built.
                    String officename = officeJson.getString("officename");
                    String pincode = officeJson.getString("pincode");
                    String districtname = officeJson.getString("districtname");
                    String officetype = officeJson.getString("officetype");
                    String deliverystatus = officeJson.getString("deliverystatus");
                    String divisionname = officeJson.getString("divisionname");
                    String regionname = officeJson.getString("regionname");
                    String circlename = officeJson.getString("circlename");
                    String taluk = officeJson.getString("taluk");
                    String telephone = officeJson.getString("telephone");
                    String relatedSuboffice = officeJson.getString("related_suboffice");
                    String relatedHeadoffice = officeJson.getString("related_headoffice");

                    pinDetail.officeName = officename;
                    pinDetail.pincode = pincode;
                    pinDetail.districtName = districtname;
                    pinDetail.stateName = stateName;
                    pinDetail.officeType = officetype;
                    pinDetail.deliveryStatus = deliverystatus;
                    pinDetail.divisionName = divisionname;
                    pinDetail.regionName = regionname;
                    pinDetail.circleName = circlename;
                    pinDetail.taluk = taluk;
                    pinDetail.telephone = telephone;
                    pinDetail.relatedSuboffice = relatedSuboffice;
                    pinDetail.relatedHeadoffice = relatedHeadoffice;
                    (stateSlug + "/" + officename).replace(" ", "_");
                    // Spaces become underscores; for example, slug "goa", district "North Goa" and
                    // office "Panaji H.O" give "goa/North_Goa/Panaji_H.O", while in pin mode the
                    // empty slug gives "/North_Goa/Panaji_H.O".
                    pinDetail.path = (stateSlug + "/" + districtname+"/" + officename).replace(" ", "_");
                    // Built the same way without the office name; onClickText passes it to
                    // PostPlaceActivity as its key.
                    pinDetail.districtPath = (stateSlug + "/" + districtname).replace(" ", "_");
                    pinDetail.stateSlug = stateSlug ;
                    found.add(pinDetail);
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

            // pinDetails is filled only by this one task, so its size counts this fetch's rows.
            pinDetails.addAll(found);
            if (pinDetails.size() > 0) {
                pinDetailAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(PinDetailActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }

}
