/*
 * Looks up details for a phone number: the carrier from bundled JSON assets, a contact name from
 * the device's contacts, and map markers for stored coordinates or a geocoded place. onCreate sets
 * window flags by SDK level, loads a banner, prepares a non-cancelable progress dialog, finds the
 * views and wires the country picker and the search, call, save and close controls to listener
 * classes. getIndianCarrier and getPakCarrier parse an asset file on every call and match a prefix
 * of the number. loadContactName scans contacts for searchNumber and writes the name into
 * usernameText. n stores the received map instance and adds markers from whatever latitude,
 * longitude and locationQuery hold when it runs.
 */
package com.bralevex.world.numbertracker.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdManager;

import app.listeners.CodesIsdListener;
import app.listeners.CodesSwitchListener;
import app.listeners.UserCallListener;
import app.listeners.UserCountryPickerListener;
import app.listeners.UserValidateListener;

import isd.ContactInfo;
import app.models.IndianNetworkEntry;
import app.models.IndianNetworkResponse;

import app.pakmodels.PakNetworkEntry;
import app.pakmodels.PakNetworkResponse;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.bralevex.world.numbertracker.R;

import e.h_2;

import i0.m_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import l0.b0_2;

public class UserDetailsActivity
        extends h_2
        implements v3.c_2
{
    public ImageView closeImage;
    public MaterialCardView detailsCard;
    public MaterialCardView callCard;
    public MaterialCardView saveCard;
    public RelativeLayout searchLayout;

    public CountryCodePicker countryPicker;
    public EditText numberEdit;

    public TextView networkText;
    public TextView usernameText;
    public TextView phoneNumberText;
    public TextView locationText;

    public v3.a_2 map;

    public ProgressDialog progressDialog;

    public String userName = "";
    public String userAddress = "";

    /**
     * Stored as strings and parsed with Double.parseDouble in n; a marker is placed only when
     * latitude is longer than 3 characters, and longitude must then also parse.
     */
    public String latitude = "";
    public String longitude ="";

    /**
     * Used as-is as the geocoder query in n, including this initial value if it was never
     * replaced.
     */
    public String locationQuery ="00.00";
    /**
     * Compared in loadContactName after trimming and removing all spaces.
     */
    public String searchNumber="";
    public String lastNumber ="";

    public List<ContactInfo> contactList;


    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Up to Q the status bar loses its translucent flag and the window draws the system bar
        // backgrounds; on R and later the window goes to b0_2.a with false instead. The else-if
        // covers every later level, since R directly follows Q.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
        {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        }
        else  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            b0_2.a(getWindow(), false);
        }

        setContentView(R.layout.activity_user_details);

        AdManager adHelper=new AdManager(this);

        adHelper.bannerKey = "first_a_banner";
        adHelper.bannerFallbackKey = "first_banner";

        adHelper.loadBanner(findViewById(R.id.adView),adHelper.getAdId("first_a_banner"));


        lastNumber="";

        progressDialog = new ProgressDialog(UserDetailsActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Getting Your Location...");
        progressDialog.setCancelable(false);



        detailsCard=findViewById(R.id.cv_details);
        closeImage=findViewById(R.id.img_close);
        countryPicker=findViewById(R.id.ccpPicker);
        numberEdit=findViewById(R.id.number);
        searchLayout=findViewById(R.id.rel_search);

        // Registers numberEdit with the picker as the field that holds the number without its
        // country code.
        countryPicker.setEditText_registeredCarrierNumber(numberEdit);
        countryPicker.setOnCountryChangeListener(new UserCountryPickerListener(this));

        networkText=findViewById(R.id.mobNet);
        usernameText=findViewById(R.id.username);
        phoneNumberText=findViewById(R.id.phone_number);
        locationText=findViewById(R.id.location);
        callCard=findViewById(R.id.cv_call);
        saveCard=findViewById(R.id.cv_save);



        // Search, call, save and close are each delegated to a listener object that holds this
        // activity.
        searchLayout.setOnClickListener(new UserValidateListener(this, 0));

        callCard.setOnClickListener(new UserCallListener(this, 0));

        saveCard.setOnClickListener(new CodesSwitchListener(this, 1));

        closeImage.setOnClickListener(new CodesIsdListener(this, 1));


    }

    /**
     * Returns "circle+operator" for the first asset entry whose prefix equals the first four
     * characters of msisdn, or "Unknown+Unknown" when nothing matches or the asset can't be read.
     * For example, "9876543210" gives prefix "9876". A number of four characters or fewer is not
     * cut, so prefix stays empty instead of taking its digits.
     */
    public final String getIndianCarrier(String msisdn) {
        String operatorName = "Unknown+Unknown";

        String prefix = "";
        if (msisdn.length() > 4) {
            prefix = TextUtils.substring(msisdn, 0, 4);
        }

        String json = null;
        try {
            InputStream is = getAssets().open("indiannetworkinfo.json");

            // The buffer is sized by available() and filled by one read call, so the whole file is
            // expected to arrive in a single read.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
            return "Unknown+Unknown";
        }

        Gson gson = new Gson();
        // The asset is read and parsed on every call; nothing is cached between lookups.
        IndianNetworkResponse response = gson.fromJson(json,
                IndianNetworkResponse.class);

        List<IndianNetworkEntry> records = response.entries;
        for (int i=0; i < records.size(); ++i) {
            Log.v("lll",records.get(i).prefix);
            if (records.get(i).prefix.equals(prefix)) {
                // Both codes are turned into names by static AdManager helpers and joined with
                // '+', which gives the same shape as the "Unknown+Unknown" default.
                operatorName = AdManager.getTelecomCircle(records.get(i).circleCode) + "+"+
                        AdManager.getOperatorName(records.get(i).operatorCode);
                break;
            }
        }
        return operatorName;
    }

    @SuppressLint({"Range", "SetTextI18n"})
    public final void loadContactName() {
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null);

        while (cursor.moveToNext()) {

            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String imageUri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
            Log.v("qwe", "Contact1 : " + name + ", Number " + phoneNumber + ", image_uri "+imageUri);
            String userNumber = searchNumber.trim();

            StringBuilder withoutSpaces=new StringBuilder();
            for (int i=0;i<phoneNumber.length();i++)
            {
                if (phoneNumber.charAt(i)!=' ')
                {
                    withoutSpaces.append(phoneNumber.charAt(i));
                }

            }

            String numberWithoutSpaces=withoutSpaces.toString();
            Log.v("uuu",numberWithoutSpaces);

            userNumber=userNumber.replaceAll(" ","");

            if (phoneNumber.length() > 8)
            {

                if (numberWithoutSpaces.contains(userNumber))
                {

                    if (name != null) {

                        usernameText.setText(name);

                    }

                    break;
                }
            }

        }
        // Reached both after a full scan and after the break on a match, so the cursor is closed
        // in both cases.
        cursor.close();
    }


    @Override
    public final void n(v3.a_2 googleMap) {

        map=googleMap;



        if (latitude != null || latitude.equals("")) {


            // The length test screens out the empty default: "28.61" passes, while "0.5" (3
            // characters) does not.
            if (this.latitude.length()>3) {

                x3.c_2 userMarker = new x3.c_2();
                userMarker.c(new LatLng(Double
                        .parseDouble(this.latitude), Double
                        .parseDouble(this.longitude)));
                userMarker.i = "User Loaction";
                map.a(userMarker);

                map.e(m_2
                        .a(new LatLng(Double
                                .parseDouble(this.latitude), Double
                                .parseDouble(this.longitude)), 10));
            }

        }


            // Runs whether or not the coordinate marker was placed, and is skipped when
            // Geocoder.isPresent() reports no geocoder.
            if (Geocoder.isPresent()) {
                // An IOException from the geocoder is ignored, which leaves only the coordinate
                // marker if one was placed.
                try {

                    Log.v("qwe",userAddress);
                    Geocoder geocoder = new Geocoder(this);
                    // Asks for at most 5 matches; only those with both latitude and longitude are
                    // kept, and only the first kept one gets a marker.
                    List<Address> addresses = geocoder.getFromLocationName(locationQuery, 5); // get the found Address Objects

                    List<LatLng> coordinates = new ArrayList<>(addresses.size()); // A list to save the coordinates if they are available
                    for (Address address : addresses) {
                        if (address.hasLatitude() && address.hasLongitude()) {
                            coordinates.add(new LatLng(address.getLatitude(), address.getLongitude()));
                        }
                    }

                    if (!coordinates.isEmpty()) {

                        x3.c_2 locationMarker = new x3.c_2();
                        locationMarker.c(coordinates
                                .get(0));
                        locationMarker.i = "Loaction";
                        map.a(locationMarker);

                        map.e(m_2
                                .a(coordinates
                                        .get(0), 10));
                    }
                } catch (IOException ex) {

                }
            }


    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Returns the carrier of the first asset entry whose prefix equals "0" plus the first three
     * characters of msisdn. For example, "3001234567" gives "300", which matches an entry prefixed
     * "0300", while "03001234567" gives "0030" and does not. Inputs under 3 characters return
     * "Carrier unavailable." before the asset is opened; a read failure or no match returns
     * "Carrier Unknown".
     */
    public final String getPakCarrier(String msisdn) {
        if (msisdn.length() < 3
        )
            return "Carrier unavailable.";

        String json = null;
        try {
            InputStream is = getAssets().open("paknetwork.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
            return "Carrier Unknown";
        }


        Gson gson = new Gson();
        PakNetworkResponse response = gson.fromJson(json,
                PakNetworkResponse.class);

        List<PakNetworkEntry> records = response.entries;

        String prefix = TextUtils.substring(msisdn, 0, 3);

        for (int i=0; i < records.size(); ++i) {

            Log.v("lll",records.get(i).prefix);
            if (records.get(i).prefix.equals("0"+prefix)) {
               return records.get(i).carrier;
            }
        }

        return "Carrier Unknown";
    }


}
