/*
 * Handles the country search button on ISDCodesActivity, or a "0" key for the currency converter.
 * A search needs a picked country and non-empty text. It scans the contacts list for that country
 * name and fills the details card with its name and code. When there is a match and a platform
 * geocoder exists, it calls c() on the map, geocodes the name, and marks and frames the first
 * result.
 */
package app.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.bralevex.world.numbertracker.activity.ISDCodesActivity;

import currency.CurrencyConverterFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import x3.c_2;
import i0.m_2;

public final class CountrySearchListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public CountrySearchListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ISDCodesActivity isdCodesActivity = (ISDCodesActivity) this.owner;
                // The search uses selectedCountry, which IsdCountryItemListener sets when a
                // suggestion is tapped, not the typed text. For example, picking "France" and then
                // editing the box to "Fra" still searches for France.
                if (isdCodesActivity.selectedCountry != null && !isdCodesActivity.autoCompleteTextView.getText().toString().equals("")) {
                    // noMatch stays 1 until a match is found. Matching is trimmed and case-insensitive,
                    // and with no break the last match fills the card.
                    int noMatch = 1;
                    for (int index = 0; index < isdCodesActivity.contacts.size(); index++) {
                        if (isdCodesActivity.contacts.get(index).countryName.trim().equalsIgnoreCase(isdCodesActivity.selectedCountry.trim())) {
                            isdCodesActivity.detailsCard.setVisibility(View.VISIBLE);
                            isdCodesActivity.countryNameTextView.setText(isdCodesActivity.contacts.get(index).countryName);
                            isdCodesActivity.codeTextView.setText(isdCodesActivity.contacts.get(index).code);
                            noMatch = 0;
                        }
                    }
                    if (noMatch != 0) {
                        Toast.makeText(isdCodesActivity, "Please Enter a valid Country name", Toast.LENGTH_SHORT).show();
                    } else if (Geocoder.isPresent()) {
                        try {
                            isdCodesActivity.map.c();
                            // Requests at most 5 candidate addresses for the country name.
                            List<Address> addresses = new Geocoder(isdCodesActivity).getFromLocationName(isdCodesActivity.selectedCountry, 5);
                            List<LatLng> coordinates = new ArrayList<>(addresses.size());
                            // Results lacking either coordinate are dropped, so coordinates can be
                            // empty even when addresses is not.
                            for (Address address : addresses) {
                                if (address.hasLatitude() && address.hasLongitude()) {
                                    coordinates.add(new LatLng(address.getLatitude(), address.getLongitude()));
                                }
                            }
                            // Only the first usable result gets a marker. With none, the map keeps
                            // just the effect of the earlier c() call.
                            if (coordinates.size() > 0) {
                                LatLng latLng = coordinates.get(0);
                                c_2 markerOptions = new c_2();
                                markerOptions.c(latLng);
                                isdCodesActivity.map.a(markerOptions);
                                // The point and 3.0f go to m_2.a, and its result goes to e(). The
                                // city search passes 10.0f at this spot.
                                isdCodesActivity.map.e(m_2.a(latLng, 3.0f));
                            }
                        } catch (IOException ignored) {
                        }
                    }
                } else {
                    // Empty text or no picked country also hides any card left from an earlier
                    // search.
                    Toast.makeText(isdCodesActivity, "Please Write a Country Name", Toast.LENGTH_SHORT).show();
                    isdCodesActivity.detailsCard.setVisibility(View.GONE);
                }
                return;
            default:
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) this.owner;
                fragment.handleKeyInput("0");
                return;
        }
    }
}
