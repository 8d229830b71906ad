/*
 * Tests the pin code screens against a local PinCodeServer that serves
 * stubs/pinserver/pindata.json; its address reaches the screens only through the system property
 * JsonFetcher.SERVER_URL. The flow goes from states to districts to post offices, which load page
 * by page on scroll, and on to the details of a pin or office, with each tap's intent used to open
 * the next screen. Fetches run on a real thread, so idle() sleeps in real time before advancing
 * the looper, and open() polls up to 250 rounds until a test's predicate holds. Every test gets a
 * fresh server and property, and the failed-page test restarts the server mid-way.
 */
package com.bralevex.world.numbertracker.pincodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import apptest.DeviceFixture;

import com.bralevex.world.numbertracker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Predicate;

import pindata.JsonFetcher;
import pinserver.PinCodeServer;

@RunWith(RobolectricTestRunner.class)
public class PinCodesTest {
    private PinCodeServer server;

    @Before
    public void startServer() throws Exception {
        // The ad IDs are saved too, because a tap goes through the ad manager's delay before the
        // next screen starts.
        server = new PinCodeServer(0, Paths.get("stubs/pinserver/pindata.json"));
        System.setProperty(JsonFetcher.SERVER_URL, server.url());
        DeviceFixture.adIdsSaved();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a stopped server's address from reaching later tests.
        System.clearProperty(JsonFetcher.SERVER_URL);
    }

    @Test
    public void statesOpenTheirDistrictsTitledWithTheStateName() {
        PinCodeActivity states = open(PinCodeActivity.class, new Intent(), a -> a.listView.getCount() == 3);
        assertEquals("Delhi (DL)", text(states.listView, 0));
        assertEquals("Maharashtra (MH)", text(states.listView, 2));
        // The intent from the tap is passed to open() below, so the district screen receives
        // exactly the extras the state row set.
        Intent tapped = tap(states, states.listView, 0);
        assertEquals(DistrictActivity.class.getName(), tapped.getComponent().getClassName());

        DistrictActivity districts = open(DistrictActivity.class, tapped, a -> a.listView.getCount() == 2);
        assertEquals("Delhi (DL)", ((TextView) districts.getActionBar().getCustomView()).getText().toString());
        assertEquals("New Delhi", text(districts.listView, 1));
        Intent offices = tap(districts, districts.listView, 1);
        assertEquals(PostPlaceActivity.class.getName(), offices.getComponent().getClassName());
        // The key joins the state key and the district name with "/", with spaces turned into
        // underscores: "New Delhi" under "delhi" becomes "delhi/New_Delhi".
        assertEquals("delhi/New_Delhi", offices.getStringExtra("key"));
    }

    @Test
    public void officesLoadPageByPageOnScrollUntilTheLastPage() {
        Intent intent = new Intent().putExtra("key", "delhi/New_Delhi").putExtra("name", "New Delhi");
        PostPlaceActivity offices = open(PostPlaceActivity.class, intent, a -> a.listView.getCount() >= 5);
        assertEquals("New Delhi GPO - 110001", text(offices.listView, 0));
        // Scrolling to the end, once the last fetch is done, asks for the next page; page 3 of 3 is the last.
        for (int i = 0; i < 250 && (offices.listView.getCount() < 12 || ShadowDialog.getLatestDialog().isShowing()); i++) {
            if (!ShadowDialog.getLatestDialog().isShowing()) {
                offices.listView.setSelection(offices.listView.getCount() - 1);
            }
            idle();
        }
        assertEquals("Sarojini Nagar - 110023", text(offices.listView, 11));
        assertEquals("yes", offices.lastPageReached);
        // Scrolling away and back after the last page gives a page value of 4, but the count stays
        // at 12, so no rows are added past the last page.
        offices.listView.setSelection(0);
        idle();
        offices.listView.setSelection(11);
        idle();
        assertEquals(4, offices.page);
        assertEquals(12, offices.listView.getCount());

        // The office detail intent extends the district key with the office name and marks it as
        // type "post".
        Intent details = tap(offices, offices.listView, 3);
        assertEquals(PinDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("delhi/New_Delhi/Connaught_Place", details.getStringExtra("key"));
        assertEquals("post", details.getStringExtra("type"));
    }

    @Test
    public void detailTapsDialAndOpenTheDistrictPincodeOfficeAndState() {
        Intent pin = new Intent().putExtra("key", "110001").putExtra("name", "110001").putExtra("type", "pin");
        PinDetailActivity byPin = open(PinDetailActivity.class, pin, a -> a.listView.getCount() == 8);
        // The details screen opened by pin shows eight rows; the dial intent carries a tel: URI.
        Intent dial = click(byPin, R.id.telephone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800-266-6868", dial.getDataString());
        // Tapping the pincode on a screen opened by that pin starts nothing.
        assertNull(click(byPin, R.id.textViewPincode));
        Intent district = click(byPin, R.id.textViewDistrict);
        assertEquals(PostPlaceActivity.class.getName(), district.getComponent().getClassName());
        Intent office = click(byPin, R.id.textViewName);
        assertEquals("post", office.getStringExtra("type"));

        // Opening the office intent gives a single row, whose state text leads back to the
        // district screen and whose pincode text leads to a detail of type "pin".
        PinDetailActivity byOffice = open(PinDetailActivity.class, office, a -> a.listView.getCount() == 1);
        assertEquals("State: Delhi", ((TextView) byOffice.listView.getChildAt(0).findViewById(R.id.textViewState)).getText().toString());
        Intent state = click(byOffice, R.id.textViewState);
        assertEquals(DistrictActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("delhi", state.getStringExtra("key"));
        Intent pincode = click(byOffice, R.id.textViewPincode);
        assertEquals("110001", pincode.getStringExtra("key"));
        assertEquals("pin", pincode.getStringExtra("type"));
    }

    @Test
    public void noNetworkAndEmptyAnswersAreToasted() {
        Intent pin = new Intent().putExtra("key", "999999").putExtra("name", "999999").putExtra("type", "pin");
        // An unknown pin only toasts "No Data Found"; open() waits for that toast rather than for
        // rows.
        open(PinDetailActivity.class, pin, a -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));

        // With the network off, the states screen toasts and its list stays empty, which shows
        // that no fetch result arrived.
        DeviceFixture.network(false);
        PinCodeActivity states = open(PinCodeActivity.class, new Intent(),
                a -> "No Internet Connection!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, states.listView.getCount());
    }

    @Test
    public void aPageWhoseFetchFailedIsFetchedOnALaterScroll() throws Exception {
        Intent intent = new Intent().putExtra("key", "delhi/New_Delhi").putExtra("name", "New Delhi");
        PostPlaceActivity offices = open(PostPlaceActivity.class, intent,
                a -> a.listView.getCount() == 10 && !ShadowDialog.getLatestDialog().isShowing());
        // Stopping the server after the first page makes the page-two fetch fail, and the loop
        // below waits for its progress dialog to close.
        server.stop();
        offices.listView.setSelection(9);
        idle();
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            idle();
        }
        // The new server may listen on a different address, so the property is set again.
        // Alternating scrolls to the top and the bottom keep producing scroll events until the
        // failed page and the last one are fetched, giving 12 rows.
        server = new PinCodeServer(0, Paths.get("stubs/pinserver/pindata.json"));
        System.setProperty(JsonFetcher.SERVER_URL, server.url());
        for (int i = 0; i < 250 && offices.listView.getCount() < 12; i++) {
            offices.listView.setSelection(i % 2 == 0 ? 0 : 9);
            idle();
        }
        assertEquals(12, offices.listView.getCount());
    }

    /** Starts the screen and runs its looper until done holds (the fetch runs on a real thread). */
    private static <T extends Activity> T open(Class<T> type, Intent intent, Predicate<T> done) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The 250-round bound stops a hung fetch after about five seconds, and the assertTrue
        // below reports a clear failure instead.
        for (int i = 0; i < 250 && !done.test(activity); i++) {
            idle();
        }
        assertTrue(done.test(activity));
        return activity;
    }

    private static void idle() {
        try {
            // The real sleep gives the fetch thread time to finish before 20 ms of looper time
            // runs whatever it posted; an interrupt fails the test as an AssertionError.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String text(ListView list, int position) {
        // Asking the adapter for a fresh row view, with a null convertView, reads a row's text
        // even when that row is not laid out on screen.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /** Taps a row and returns the screen it starts, after the ad manager's delay. */
    private static Intent tap(Activity activity, ListView list, int position) {
        // The click passes a null view and uses the position as the row id; two seconds of looper
        // time covers the ad manager's delay.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks one text of the first details row and returns the screen it starts, if any. */
    private static Intent click(PinDetailActivity activity, int id) {
        // Idling first lets pending results and layout run before the first child row is read.
        idle();
        View row = activity.listView.getChildAt(0);
        row.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
