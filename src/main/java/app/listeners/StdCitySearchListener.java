/*
 * Handles the city search button on STDCodesActivity, or a compass mode button. A city search
 * needs a picked value and non-empty text. It scans the codes list by cityName and fills the
 * details card. When a match is found and a geocoder exists, it calls c() on the map, geocodes the
 * value, and marks and frames the first usable point. Any other kind opens StandardModeActivity
 * from CompassActivity.
 */
package app.listeners;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.bralevex.world.numbertracker.activity.STDCodesActivity;
import com.bralevex.world.numbertracker.traveling.compass.CompassActivity;
import com.bralevex.world.numbertracker.traveling.compass.StandardModeActivity;

import e.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import x3.c_2;
import i0.m_2;

public final class StdCitySearchListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as h_2 and cast by kind to STDCodesActivity or CompassActivity. A mismatched pair
     * throws ClassCastException on click.
     */
    public final h_2 owner;

    public StdCitySearchListener(h_2 object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                STDCodesActivity act = (STDCodesActivity) this.owner;
                // selectedCountry holds the picked city here, and the search uses it rather than
                // the typed text. The text box only has to be non-empty.
                if (act.selectedCountry != null && !act.searchView.getText().toString().equals("")) {
                    // noMatch stays 1 until a city matches. Matching is trimmed and case-insensitive,
                    // and the last match fills the card.
                    int noMatch = 1;
                    for (int index = 0; index < act.codes.size(); index++) {
                        if (act.codes.get(index).cityName.trim().equalsIgnoreCase(act.selectedCountry.trim())) {
                            act.detailsCard.setVisibility(View.VISIBLE);
                            act.countryNameText.setText(act.codes.get(index).cityName);
                            act.codeText.setText(act.codes.get(index).code);
                            noMatch = 0;
                        }
                    }
                    if (noMatch != 0) {
                        Toast.makeText(act, "Please Enter a valid City name", Toast.LENGTH_SHORT).show();
                    } else if (Geocoder.isPresent()) {
                        try {
                            act.map.c();
                            // Asks for at most 5 addresses matching the city name.
                            List<Address> addresses = new Geocoder(act).getFromLocationName(act.selectedCountry, 5);
                            List<LatLng> coordinates = new ArrayList<>(addresses.size());
                            // Addresses without both latitude and longitude are skipped, so an
                            // empty coordinates list is possible.
                            for (Address address : addresses) {
                                if (address.hasLatitude() && address.hasLongitude()) {
                                    coordinates.add(new LatLng(address.getLatitude(), address.getLongitude()));
                                }
                            }
                            // Only the first point is used. With none, no marker is added after
                            // the earlier c() call.
                            if (coordinates.size() > 0) {
                                LatLng latLng = coordinates.get(0);
                                c_2 markerOptions = new c_2();
                                markerOptions.c(latLng);
                                act.map.a(markerOptions);
                                // Passes 10.0f with the point to m_2.a, versus 3.0f in the country
                                // search.
                                act.map.e(m_2.a(latLng, 10.0f));
                            }
                        } catch (IOException ignored) {
                        }
                    }
                } else {
                    // Also hides any card still shown from a previous search.
                    Toast.makeText(act, "Please Write a City Name", Toast.LENGTH_SHORT).show();
                    act.detailsCard.setVisibility(View.GONE);
                }
                return;
            default:
                CompassActivity activityHost = (CompassActivity) this.owner;
                activityHost.adManager.launchIntentWithAdInterval(3, new Intent(activityHost, StandardModeActivity.class));
                return;
        }
    }
}
