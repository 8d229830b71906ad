/*
 * Robolectric tests of the codes menu and its STD and ISD search screens, with geocoding answered
 * from DeviceFixture.places. Each test drives the views directly and checks cards, texts, toasts
 * and map markers.
 */
package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.activity.CodesActivity;
import com.bralevex.world.numbertracker.activity.ISDCodesActivity;
import com.bralevex.world.numbertracker.activity.STDCodesActivity;
import com.bralevex.world.numbertracker.pincodes.PinCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceFixture.Geocoding.class)
public class CodesScreensTest {
    @Before
    public void setUp() {
        // Runs DeviceFixture.adIdsSaved before every test, so each activity starts from the same
        // fixture state.
        DeviceFixture.adIdsSaved();
    }

    private static void idle() {
        // Two seconds let work posted by a spinner change, such as loading the city list, finish
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Types the name and taps it in the suggestion list, as the box's drop-down does. */
    private static void pick(AutoCompleteTextView box, String name) {
        box.setText(name);
        ListAdapter adapter = box.getAdapter();
        // A detached ListView stands in for the drop-down, which never shows in the test, and
        // routes the click through the box's own listener.
        ListView list = new ListView(box.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(box.getOnItemClickListener());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Adapter items are compared with name using equals. Every matching row is clicked, so
            // a duplicate fires more than once.
            if (adapter.getItem(i).equals(name)) {
                list.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void codesMenuOpensStdIsdAndPin() {
        CodesActivity codes = Robolectric.setupActivity(CodesActivity.class);
        int[] cards = {R.id.cv_std, R.id.cv_isd, R.id.cv_pin};
        Class<?>[] screens = {STDCodesActivity.class, ISDCodesActivity.class, PinCodeActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // Card ids and screen classes are parallel arrays: the i-th card must open the i-th
            // class.
            assertEquals(screens[i].getName(), DeviceFixture.opened(codes, cards[i]));
        }
    }

    @Test
    public void stdSearchShowsTheCityCodeAndMarker() {
        // The geocoding shadow answers "Lahore" with these coordinates, which the marker check
        // reads back.
        DeviceFixture.places.put("Lahore", new double[]{31.55, 74.34});
        STDCodesActivity std = Robolectric.setupActivity(STDCodesActivity.class);
        // Index 1 selects a country whose city list has 11 entries, starting with Karachi.
        std.countrySpinner.setSelection(1);
        idle();
        ListAdapter cities = std.searchView.getAdapter();
        assertEquals(11, cities.getCount());
        assertEquals("Karachi", cities.getItem(0));

        pick(std.searchView, "Lahore");
        std.findViewById(R.id.rel_search).performClick();
        assertEquals(View.VISIBLE, std.detailsCard.getVisibility());
        assertEquals("Lahore", DeviceFixture.text(std, R.id.conNameTv));
        assertEquals("042", DeviceFixture.text(std, R.id.code_tv));
        // The third argument, 0, demands an exact latitude.
        assertEquals(31.55, std.map.markers.get(0).position.latitude, 0);
    }

    @Test
    public void stdWarnsOnAnEmptyBoxAndACityOfAnotherCountry() {
        STDCodesActivity std = Robolectric.setupActivity(STDCodesActivity.class);
        std.findViewById(R.id.rel_search).performClick();
        assertEquals("Please Write a City Name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, std.detailsCard.getVisibility());

        // Leeds is picked under index 3, then the spinner moves to 2 and the name is typed again.
        // The search rejects it and leaves no marker.
        std.countrySpinner.setSelection(3);
        idle();
        pick(std.searchView, "Leeds");
        std.countrySpinner.setSelection(2);
        idle();
        std.searchView.setText("Leeds");
        std.findViewById(R.id.rel_search).performClick();
        assertEquals("Please Enter a valid City name", ShadowToast.getTextOfLatestToast());
        assertTrue(std.map.markers.isEmpty());
    }

    @Test
    public void isdSearchShowsTheCallingCodeAndMarker() {
        DeviceFixture.places.put("Pakistan", new double[]{30.38, 69.35});
        ISDCodesActivity isd = Robolectric.setupActivity(ISDCodesActivity.class);
        // An empty country box is refused before any pick.
        isd.findViewById(R.id.rel_search).performClick();
        assertEquals("Please Write a Country Name", ShadowToast.getTextOfLatestToast());

        pick(isd.autoCompleteTextView, "Pakistan");
        isd.findViewById(R.id.rel_search).performClick();
        assertEquals(View.VISIBLE, isd.detailsCard.getVisibility());
        assertEquals("Pakistan", DeviceFixture.text(isd, R.id.conNameTv));
        assertEquals("+92", DeviceFixture.text(isd, R.id.code_tv));
        // The exact longitude of the place registered above.
        assertEquals(69.35, isd.map.markers.get(0).position.longitude, 0);
    }
}
