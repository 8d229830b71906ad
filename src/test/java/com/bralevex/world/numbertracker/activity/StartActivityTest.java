/*
 * Tests StartActivity under Robolectric. Covered are the permission request and its saved flag,
 * the launch interval that shows an ad dialog before every second opening of MainActivity, the
 * GPS-off location dialog, the rationale and app settings dialogs from easypermissions, and the
 * privacy policy link. The exit dialog and the update result toasts are covered too. start() saves
 * the ad IDs, sets the activity up and drains the main looper. The "permissions" flag in
 * adManager's store and the interval counter both carry over between clicks, so the clicks within
 * a test must stay in their order.
 */
package com.bralevex.world.numbertracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import apptest.DeviceFixture;

import com.bralevex.world.numbertracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private StartActivity start() {
        DeviceFixture.adIdsSaved();
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        idle();
        return start;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the state of the GPS provider that the activity reads when the start button is clicked.
     */
    private void gps(boolean on) {
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * Idling after the click lets work posted by the dialog button run before the caller asserts.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    @Test
    public void startAsksForPermissionsSavesTheFlagThenOpensHomeEverySecondTimeAfterTheAdDialog() {
        gps(true);
        StartActivity start = start();
        // The update check answered through the Play Store stand-in: no update, so nothing started.
        assertNull(shadowOf(start).getNextStartedActivity());

        // Without granted permissions, the click requests all of start.permissions with request
        // code 321 and saves "1" under the "permissions" key.
        start.startButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(321, request.requestCode);
        assertEquals(Arrays.asList(start.permissions), Arrays.asList(request.requestedPermissions));
        assertEquals("1", start.adManager.getAdId("permissions"));
        // Drops anything started by that first click so the null check below sees only the next
        // click.
        shadowOf(start).clearNextStartedActivities();

        // Once the permissions are granted, the next click only changes the flag from "1" to
        // "true" and starts nothing; home opens on the click after it.
        shadowOf(app).grantPermissions(start.permissions);
        start.startButton.performClick();
        assertEquals("true", start.adManager.getAdId("permissions"));
        assertNull(shadowOf(start).getNextStartedActivity());

        // The interval count starts at 1, so the first launch is direct and the second waits for the ad.
        start.startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // This second launch waits: a ProgressDialog shows, and after one second of looper time
        // MainActivity starts and the dialog is hidden.
        start.startButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertFalse(progress.isShowing());
    }

    @Test
    public void withGpsOffTheLocationDialogOpensTheLocationSettings() {
        gps(false);
        StartActivity start = start();
        shadowOf(app).grantPermissions(start.permissions);
        // With the permissions granted and the flag saved, the click reaches the GPS check, as the
        // location dialog asserted next shows.
        start.adManager.saveAdId("permissions", "TRUE");

        start.startButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(DeviceFixture.LOCATION_OFF, shadowOf(dialog).getMessage().toString());
        // The positive button opens the system location source settings.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());
    }

    @Test
    public void aPermissionDeniedBeforeGetsTheRationaleAndAPermanentDenialTheAppSettingsDialog() {
        StartActivity start = start();
        // The rationale flag on permissions[2] alone is enough for the click to show the rationale
        // dialog instead of requesting.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(start.permissions[2], true);
        start.startButton.performClick();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please allow permissions for better work!", shadowOf(rationale).getMessage().toString());
        assertNull(shadowOf(start).getLastRequestedPermission());
        // Only the dialog's positive button sends the request, with the same code 321.
        click(rationale, AlertDialog.BUTTON_POSITIVE);
        assertEquals(321, shadowOf(start).getLastRequestedPermission().requestCode);

        // The camera is denied with "don't ask again": no rationale any more for it.
        int[] results = new int[start.permissions.length];
        // A new int array is all zeros, which is PERMISSION_GRANTED, so index 6 is the only denial
        // in the result.
        results[6] = PackageManager.PERMISSION_DENIED;
        start.onRequestPermissionsResult(321, start.permissions, results);
        // The permanent denial starts AppSettingsDialogHolderActivity for a result with request
        // code 16061, and the holder built from that intent then shows the settings dialog.
        ShadowActivity.IntentForResult settings = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(16061, settings.requestCode);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.intent.getComponent().getClassName());

        AppSettingsDialogHolderActivity holder = Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, settings.intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(start.getString(R.string.title_settings_dialog), shadowOf(dialog).getTitle().toString());
        // The positive button opens the app details settings for this package, using a "package:"
        // data URI.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent appDetails = shadowOf(holder).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appDetails.getAction());
        assertEquals("package:" + app.getPackageName(), appDetails.getDataString());
    }

    @Test
    public void policyBackAndUpdateResults() {
        StartActivity start = start();
        // Clicking the policy text starts an ACTION_VIEW intent on the privacy policy page.
        start.policyText.performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://apps.example/p/privacy-policy.html", policy.getDataString());

        start.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit?", shadowOf(exit).getTitle().toString());
        // The negative button only dismisses the dialog and the activity keeps running; the
        // positive button on the second try finishes it.
        click(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());

        // For request code 123 the toast embeds the result code: RESULT_CANCELED (0) counts as
        // cancelled, RESULT_OK (-1) as success, and any other value, such as 1, as a failure.
        start.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled by user! Result Code: 0", ShadowToast.getTextOfLatestToast());
        start.onActivityResult(123, Activity.RESULT_OK, null);
        assertEquals("Update success! Result Code: -1", ShadowToast.getTextOfLatestToast());
        start.onActivityResult(123, 1, null);
        assertEquals("Update Failed! Result Code: 1", ShadowToast.getTextOfLatestToast());
    }
}
