/*
 * Runs after UserValidateListener accepts a number, on the thread whose Handler posted it. It
 * reads the number in several forms from the country picker. For calling codes 92, 91, 1 and 44 it
 * builds a "place+network" string. Otherwise it looks up the country name in the bundled
 * isdcodes.json asset. It fills the UserDetailsActivity card, calls i0 on the map fragment, clears
 * the input and dismisses the progress dialog the validator opened.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.activity.UserDetailsActivity;

import isd.ISDCodeResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class UserDetailsLoader implements Runnable {
    public final UserDetailsActivity activity;

    public UserDetailsLoader(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final UserDetailsActivity activity = this.activity;
        // userName holds the calling-code digits, such as "92", not a person's name. The final
        // branch keys on it.
        activity.userName = "" + activity.countryPicker.getSelectedCountryCodeAsInt();
        activity.lastNumber = activity.countryPicker.getFormattedFullNumber();
        activity.searchNumber = "" + activity.countryPicker.getFullNumber();
        // Starts as the number with a leading plus and is then reused to hold the place+network
        // text stored in userAddress.
        String fullNumberWithPlus = activity.countryPicker.getFullNumberWithPlus();
        try {
            // The number is parsed twice. The country code is matched against calling codes, and
            // the national number goes to the carrier lookups.
            final String callingCode = "" + PhoneNumberUtil.getInstance().parse(fullNumberWithPlus, activity.countryPicker.getSelectedCountryCode()).getCountryCode();
            final long nationalNumber = PhoneNumberUtil.getInstance().parse(fullNumberWithPlus, activity.countryPicker.getSelectedCountryCode()).getNationalNumber();
            switch (callingCode) {
                case "92":
                    // For example, code 92 yields "Karachi+" followed by getPakCarrier's result,
                    // which the later split turns into place and network.
                    fullNumberWithPlus = "Karachi+" + activity.getPakCarrier("" + nationalNumber);
                    break;
                case "91":
                    final String indianCarrier = activity.getIndianCarrier("" + nationalNumber);
                    Log.v("qwe", indianCarrier);
                    // The carrier text is used whole. The later split expects it to carry its own
                    // "+" separator.
                    fullNumberWithPlus = indianCarrier;
                    break;
                case "1":
                    fullNumberWithPlus = "New York+Un Known";
                    break;
                default:
                    // 44 is handled in default, with the same effect as a case label. Any other
                    // code leaves an empty string, and the split path is then not taken.
                    if (callingCode.equals("44")) {
                        fullNumberWithPlus = "London+Tesco Mobile";
                        break;
                    }
                    fullNumberWithPlus = "";
                    break;
            }
        } catch (NumberParseException numberParseException) {
            System.err.println("NumberParseException was thrown: " + numberParseException);
            Log.v("code", "False" + fullNumberWithPlus);
            // A parse failure stores an empty userAddress.
            fullNumberWithPlus = "";
        }
        activity.userAddress = fullNumberWithPlus;
        final String code = activity.userName;
        // Keyed on userName from the picker rather than the parsed callingCode.
        if (!code.equals("92") && !code.equals("91") && !code.equals("1") && !code.equals("44")) {
            // Other countries: look the country name up in the bundled ISD code list
            activity.phoneNumberText.setText(activity.lastNumber);
            String json;
            try {
                InputStream input = activity.getAssets().open("isdcodes.json");
                // The buffer is sized by available(), filled by one read call and decoded as
                // UTF-8.
                final byte[] buffer = new byte[input.available()];
                input.read(buffer);
                input.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
                json = null;
            }
            activity.contactList = new Gson().fromJson(json, ISDCodeResponse.class).entries;
            int index = 0;
            // Stops at the first entry whose code equals "+" plus userName, ignoring case. For
            // example, "49" matches "+49". With no match, locationText and locationQuery keep
            // their earlier values.
            while (index < activity.contactList.size()) {
                if (!activity.contactList.get(index).code.equalsIgnoreCase("+" + code)) {
                    ++index;
                    continue;
                }
                activity.locationText.setText(activity.contactList.get(index).countryName);
                activity.locationQuery = activity.contactList.get(index).countryName;
                Log.v("ssaa", code + "   " + activity.contactList.get(index).countryName);
                Log.v("ssaa", activity.locationQuery);
                break;
            }
            activity.loadContactName();
        } else {
            activity.phoneNumberText.setText(activity.lastNumber);
            // split takes a regex, so the plus is escaped. For example, "New York+Un Known" gives
            // "New York" for location and query, and "Un Known" for network.
            final String[] parts = activity.userAddress.split("\\+");
            activity.locationQuery = parts[0];
            activity.locationText.setText(parts[0]);
            activity.networkText.setText(parts[1]);
            activity.loadContactName();
        }
        ((SupportMapFragment) activity.t().E(R.id.map)).i0(activity);
        activity.detailsCard.setVisibility(View.VISIBLE);
        // The card is shown and the input cleared only after all fields are set. The progress
        // dialog is dismissed last.
        activity.numberEdit.setText("");
        activity.progressDialog.dismiss();
    }
}
