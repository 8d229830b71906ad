/*
 * Checks the travel screens: the menu cards, the nearby category grid and its map search intent,
 * and the four compass modes. setUp registers an orientation sensor before any screen starts, so
 * the compass screens have a sensor to listen to. heading pushes one reading through the sensor
 * manager and reads the heading text back. In camera-based modes, createSurface calls the surface
 * callbacks that the screen registered, so the camera work begins. pinch builds the two-finger
 * moves that drive the telescope's zoom.
 */
package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.traveling.NearByActivity;
import com.bralevex.world.numbertracker.traveling.TravelActivity;
import com.bralevex.world.numbertracker.traveling.compass.CameraModeActivity;
import com.bralevex.world.numbertracker.traveling.compass.CompassActivity;
import com.bralevex.world.numbertracker.traveling.compass.NightModeActivity;
import com.bralevex.world.numbertracker.traveling.compass.StandardModeActivity;
import com.bralevex.world.numbertracker.traveling.compass.TelescopeModeActivity;
import com.bralevex.world.numbertracker.traveling.currency.CurrencyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;


@RunWith(RobolectricTestRunner.class)
public class TravelTest {
    /**
     * This one sensor instance is added in setUp. heading then sends its events through the same
     * instance, so they reach the listeners registered for it.
     */
    private Sensor orientation;

    @Before
    public void setUp() {
        // The sensor is added before any screen is set up, so a screen finds it when it registers
        // a listener.
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf((SensorManager) context().getSystemService(Context.SENSOR_SERVICE)).addSensor(orientation);
        DeviceFixture.adIdsSaved();
    }

    @Test
    public void travelMenuCardsOpenTheirScreens() {
        // The three cards are clicked on the same activity. opened removes each started intent, so
        // each check sees only its own screen.
        TravelActivity travel = Robolectric.setupActivity(TravelActivity.class);
        assertEquals(NearByActivity.class.getName(), DeviceFixture.opened(travel, R.id.cv_near));
        assertEquals(CurrencyActivity.class.getName(), DeviceFixture.opened(travel, R.id.cv_currency));
        assertEquals(CompassActivity.class.getName(), DeviceFixture.opened(travel, R.id.cv_compass));
    }

    @Test
    public void nearbyGridShowsCategoriesAndSearchesNearTheFix() {
        // The address parts are null because only the fix at 12.5, 77.25 matters to this screen.
        DeviceFixture.deviceAt(true, 12.5, 77.25, null, null, null, null, null);
        NearByActivity nearby = Robolectric.setupActivity(NearByActivity.class);

        // The list's first child holds the rows. Nine rows are expected, and in each row the test
        // takes the view at index 1.
        ViewGroup rows = (ViewGroup) ((ViewGroup) nearby.findViewById(R.id.revPlacesList)).getChildAt(0);
        assertEquals(9, rows.getChildCount());
        View zoo = ((ViewGroup) rows.getChildAt(8)).getChildAt(1);
        assertEquals("Zoo", ((TextView) zoo.findViewById(R.id.tv_main)).getText().toString());
        ImageView icon = zoo.findViewById(R.id.img_main);
        // The icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.ic_zoo, shadowOf(icon.getDrawable()).getCreatedFromResId());

        View atm = ((ViewGroup) rows.getChildAt(1)).getChildAt(1);
        assertEquals("ATM", ((TextView) atm.findViewById(R.id.tv_main)).getText().toString());
        atm.findViewById(R.id.cv_main).performClick();
        Intent search = shadowOf(nearby).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The search uri is built from the fix and the card's label: a fix at 12.5, 77.25 and the
        // label ATM give "geo:12.5,77.25?q=ATM".
        assertEquals("geo:12.5,77.25?q=ATM", search.getDataString());
    }

    @Test
    public void compassMenuCardsOpenTheFourModes() {
        CompassActivity compass = Robolectric.setupActivity(CompassActivity.class);
        assertEquals(StandardModeActivity.class.getName(), DeviceFixture.opened(compass, R.id.cv_standard));
        assertEquals(CameraModeActivity.class.getName(), DeviceFixture.opened(compass, R.id.cv_camera));
        assertEquals(TelescopeModeActivity.class.getName(), DeviceFixture.opened(compass, R.id.cv_telescope));
        assertEquals(NightModeActivity.class.getName(), DeviceFixture.opened(compass, R.id.cv_night));
    }

    @Test
    public void standardModeTurnsHeadingIntoTextDirectionAndNeedle() {
        StandardModeActivity standard = Robolectric.setupActivity(StandardModeActivity.class);
        // Each pair is a heading and the expected text: a leading space, the heading rounded to
        // one decimal of a whole degree, a degree sign and a direction. 22.4 is still N while 23
        // is NE, and 89.6 rounds up to 90.0°E. 292.5 rounds to 293.0, and 338 is back to N.
        String[][] cases = {{"22.4", " 22.0°N"}, {"23", " 23.0°NE"}, {"89.6", " 90.0°E"},
                {"135", " 135.0°SE"}, {"180", " 180.0°S"}, {"225", " 225.0°SW"}, {"270", " 270.0°W"},
                {"292.5", " 293.0°NW"}, {"338", " 338.0°N"}};
        for (String[] c : cases) {
            assertEquals(c[1], heading(standard, Float.parseFloat(c[0])));
        }
        // After the last reading of 338, the stored degree is its negative, -338.
        assertEquals(-338f, standard.currentDegree, 0f);
        // The needle's animation keeps its end state, so the image stays at the last rotation.
        assertTrue(standard.compassImage.getAnimation().getFillAfter());
    }

    @Test
    public void cameraModeShowsPreviewAndHeading() {
        CameraModeActivity camera = Robolectric.setupActivity(CameraModeActivity.class);
        // The preview starts only once the surface exists, and the camera is then turned to 90
        // degrees.
        SurfaceHolder holder = createSurface(camera);
        assertTrue(shadowOf(camera.mCamera).isPreviewing());
        assertEquals(90, shadowOf(camera.mCamera).getDisplayOrientation());
        assertEquals(" 45.0°NE", heading(camera, 45f));
        // The camera is saved before the callback, so the release check reaches the same camera
        // whatever the field holds afterwards.
        Camera opened = camera.mCamera;
        camera.surfaceDestroyed(holder);
        assertTrue(shadowOf(opened).isReleased());
    }

    @Test
    public void telescopeZoomsOneStepPerPinchMoveAndFocusesOnTap() {
        TelescopeModeActivity telescope = Robolectric.setupActivity(TelescopeModeActivity.class);
        createSurface(telescope);
        // The parameters report zoom support up to 5 and offer auto focus. They are set back on
        // the camera so the screen's touch handling reads them.
        Camera.Parameters p = telescope.mCamera.getParameters();
        p.set("zoom-supported", "true");
        p.set("max-zoom", "5");
        p.set("focus-mode-values", Camera.Parameters.FOCUS_MODE_AUTO);
        telescope.mCamera.setParameters(p);

        // Zoom moves one step for each pinch move, whatever the distance. Widening to 100 and then
        // 200 leaves zoom at 2, and narrowing to 150 takes it back to 1.
        telescope.onTouchEvent(pinch(100));
        telescope.onTouchEvent(pinch(200));
        assertEquals(2, telescope.mCamera.getParameters().getZoom());
        telescope.onTouchEvent(pinch(150));
        assertEquals(1, telescope.mCamera.getParameters().getZoom());

        // A single-finger release at 10,10 counts as a tap and makes the screen request auto
        // focus.
        telescope.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(shadowOf(telescope.mCamera).hasRequestedAutoFocus());
        assertEquals(" 200.0°S", heading(telescope, 200f));
    }

    @Test
    public void nightModeDimsAndFlashButtonTogglesTorchAndIcon() {
        NightModeActivity night = Robolectric.setupActivity(NightModeActivity.class);
        // The screen starts dimmed, with the window brightness at 0.1.
        assertEquals(0.1f, night.getWindow().getAttributes().screenBrightness, 0f);
        createSurface(night);
        assertTrue(shadowOf(night.mCamera).isPreviewing());

        // The first click turns the torch on, swaps the icon and raises brightness to 0.5. The
        // second click below undoes all three.
        night.flashButton.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, night.mCamera.getParameters().getFlashMode());
        assertEquals(R.drawable.light_on, shadowOf(night.flashButton.getDrawable()).getCreatedFromResId());
        assertEquals(0.5f, night.getWindow().getAttributes().screenBrightness, 0f);

        night.flashButton.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, night.mCamera.getParameters().getFlashMode());
        assertEquals(R.drawable.light_off, shadowOf(night.flashButton.getDrawable()).getCreatedFromResId());
        assertEquals(0.1f, night.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(" 300.0°NW", heading(night, 300f));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sends one orientation reading through the sensor manager and returns the heading text. */
    private String heading(Activity mode, float degrees) {
        // The reading's first value is the heading in degrees and the other two are zero. The text
        // is read straight after delivery.
        shadowOf((SensorManager) mode.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{degrees, 0f, 0f}).build());
        return ((TextView) mode.findViewById(R.id.tvHeading)).getText().toString();
    }

    /** The system's side of the preview surface: tells the screen's callbacks it now exists. */
    private static SurfaceHolder createSurface(Activity mode) {
        // The surface view must have the surfaceView id in the screen's layout.
        SurfaceView view = mode.findViewById(R.id.surfaceView);
        SurfaceHolder holder = view.getHolder();
        // Calls surfaceCreated on every callback the screen registered on Robolectric's fake
        // holder, in the order they were added.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return holder;
    }

    /** A two-finger move whose fingers are the given distance apart. */
    private static MotionEvent pinch(float spacing) {
        // Pointer ids are 0 and 1. Both points sit at y 0, one at x 0 and one at x spacing, so the
        // distance between them equals spacing.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i * spacing;
        }
        // An ACTION_MOVE with two pointers, a pressure and size of 1, and zero for every other
        // field.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
