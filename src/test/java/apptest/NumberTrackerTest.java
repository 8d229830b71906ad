/*
 * Tests the number lookup screen end to end. A fake contacts provider supplies the phone's
 * contacts, and the Geocoding shadow turns place names into coordinates. track picks a country,
 * types a number and taps search. The tests then read the details card, the shown number, place
 * and carrier text, the matched contact and the map marker. They also check the intents that the
 * call and save buttons start. setUp runs before every test, so the provider and the places are in
 * place before any screen starts.
 */
package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Adapter;

import app.ads.AdManager;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.activity.UserDetailsActivity;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceFixture.Geocoding.class)
public class NumberTrackerTest {
    /** The phone's contacts, as the contacts provider hands them out. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor always has these three columns, and the photo uri is null in every row.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.PHOTO_URI});
            cursor.addRow(new Object[]{"Ravi Kumar", "+91 98104 12345", null});
            cursor.addRow(new Object[]{"Ali Khan", "+92 300 1234567", null});
            cursor.addRow(new Object[]{"Hans Meyer", "+49 30 12345678", null});
            return cursor;
        }

        /**
         * The write methods change nothing. insert gives null and delete and update report zero
         * rows, because the tests only read contacts.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        DeviceFixture.adIdsSaved();
        // Registering under the contacts authority routes the screen's resolver queries to the
        // Contacts provider above.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        // Keys must match the place name that the screen sends to the geocoder exactly, case
        // included. The Indian number's place is shown as "DELHI", which is the key used here.
        DeviceFixture.places.put("DELHI", new double[]{28.61, 77.21});
        DeviceFixture.places.put("Karachi", new double[]{24.86, 67.01});
        DeviceFixture.places.put("Germany", new double[]{51.17, 10.45});
    }

    /** Picks the country in the picker, types the number and taps search, then waits out the progress dialog. */
    private static UserDetailsActivity track(String country, String number) {
        // Every item equal to the country is selected, so with duplicates the last match wins. If
        // nothing matches, the picker keeps its default choice. Items are compared with equals, so
        // they must equal labels such as "Pakistan +92".
        UserDetailsActivity activity = Robolectric.setupActivity(UserDetailsActivity.class);
        Adapter countries = activity.countryPicker.getAdapter();
        for (int i = 0; i < countries.getCount(); i++) {
            if (countries.getItem(i).equals(country)) {
                activity.countryPicker.setSelection(i);
            }
        }
        activity.numberEdit.setText(number);
        activity.findViewById(R.id.rel_search).performClick();
        // One second of main looper time lets the search finish and close its progress dialog
        // before the test reads the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void assertMarker(UserDetailsActivity activity, double latitude, double longitude) {
        // Reads the first marker and throws if the screen placed none.
        LatLng place = activity.map.markers.get(0).position;
        assertEquals(latitude, place.latitude, 0);
        assertEquals(longitude, place.longitude, 0);
    }

    @Test
    public void indianNumberShowsCircleOperatorContactAndMapAndCallsSavesCloses() {
        UserDetailsActivity activity = track("India +91", "98104 12345");
        assertEquals(View.VISIBLE, activity.detailsCard.getVisibility());
        assertFalse(activity.progressDialog.isShowing());
        // The shown number is the country code, a space and the typed digits, so "98104 12345"
        // becomes "+91 98104 12345".
        assertEquals("+91 98104 12345", DeviceFixture.text(activity, R.id.phone_number));
        assertEquals("DELHI", DeviceFixture.text(activity, R.id.location));
        assertEquals("AIRTEL", DeviceFixture.text(activity, R.id.mobNet));
        assertEquals("Ravi Kumar", DeviceFixture.text(activity, R.id.username));
        // The input box is emptied once the search succeeds.
        assertEquals("", activity.numberEdit.getText().toString());
        assertMarker(activity, 28.61, 77.21);

        activity.findViewById(R.id.cv_call).performClick();
        // Each intent read here is removed from the queue, so the save intent below is read on its
        // own.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel uri carries the shown number, spaces included.
        assertEquals("tel:+91 98104 12345", call.getData().toString());
        activity.findViewById(R.id.cv_save).performClick();
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, save.getAction());
        assertEquals("+91 98104 12345", save.getStringExtra("phone"));
        activity.findViewById(R.id.img_close).performClick();
        assertEquals(View.GONE, activity.detailsCard.getVisibility());
    }

    @Test
    public void pakistaniNumberShowsKarachiAndCarrier() {
        // The typed leading 0 does not appear in the result. The number matches the contact stored
        // as "+92 300 1234567" and is placed at the Karachi entry of the places map.
        UserDetailsActivity activity = track("Pakistan +92", "0300 1234567");
        assertEquals("Karachi", DeviceFixture.text(activity, R.id.location));
        assertEquals("Jazz", DeviceFixture.text(activity, R.id.mobNet));
        assertEquals("Ali Khan", DeviceFixture.text(activity, R.id.username));
        assertMarker(activity, 24.86, 67.01);
    }

    @Test
    public void usAndUkNumbersShowTheirFixedPlaceAndCarrier() {
        // No places entry exists for these countries. The shown places are fixed text, and the
        // carrier text for the US number is "Un Known".
        UserDetailsActivity us = track("United States +1", "212 736 5000");
        assertEquals("New York", DeviceFixture.text(us, R.id.location));
        assertEquals("Un Known", DeviceFixture.text(us, R.id.mobNet));
        // A second track call starts a new activity, so the UK checks do not depend on the US
        // screen's state.
        UserDetailsActivity uk = track("United Kingdom +44", "07400 123456");
        assertEquals("London", DeviceFixture.text(uk, R.id.location));
        assertEquals("Tesco Mobile", DeviceFixture.text(uk, R.id.mobNet));
    }

    @Test
    public void otherCountryShowsItsNameFromTheCodeList() {
        UserDetailsActivity activity = track("Germany +49", "030 12345678");
        // The leading trunk 0 is dropped again: "030 12345678" with +49 is shown as "+49 30
        // 12345678".
        assertEquals("+49 30 12345678", DeviceFixture.text(activity, R.id.phone_number));
        // The location is the country's name. It is also the places key, which is why the marker
        // lands at 51.17, 10.45.
        assertEquals("Germany", DeviceFixture.text(activity, R.id.location));
        assertEquals("Hans Meyer", DeviceFixture.text(activity, R.id.username));
        assertMarker(activity, 51.17, 10.45);
    }

    @Test
    public void andhraPradeshCircleCodeIsNamed() {
        // Calls the static circle lookup directly, without starting any screen.
        assertEquals("ANDHRA PRADESH", AdManager.getTelecomCircle("AP"));
    }

    @Test
    public void invalidNumberOnlyWarns() {
        // A five-digit number fails validation. The only result is a toast: no dialog is shown,
        // the card stays hidden and no map is created.
        UserDetailsActivity activity = track("India +91", "12345");
        assertEquals("Invalid Mobile Number!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, activity.detailsCard.getVisibility());
        assertNull(activity.map);
    }
}
