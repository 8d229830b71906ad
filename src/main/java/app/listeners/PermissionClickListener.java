/*
 * Drives the start button on StartActivity in stages keyed by the stored permissions flag. While
 * the flag is not "true", a click either records the flag, when all permissions are granted, or
 * asks for them, showing a rationale first when one is needed. Once the flag is set, a click shows
 * the location dialog if GPS is off, or opens MainActivity through the ad-interval launcher if it
 * is on.
 */
package app.listeners;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import permissions.PermissionUtils;
import requesters.PermissionRequester;

import com.bralevex.world.numbertracker.activity.MainActivity;
import com.bralevex.world.numbertracker.activity.StartActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public PermissionClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        StartActivity startActivity = this.activity;
        if (!startActivity.adManager.getAdId("permissions").equalsIgnoreCase("true")) {
            if (PermissionUtils.hasPermissions(startActivity, startActivity.permissions)) {
                // Granting is only recorded here and this click does not navigate, so the user
                // reaches the GPS check on the next click.
                startActivity.adManager.saveAdId("permissions", String.valueOf(true));
            } else {
                PermissionRequester requester = PermissionRequester.newInstance(startActivity);
                String okBtnText = requester.getContext().getString(android.R.string.ok);
                String noBtnText = requester.getContext().getString(android.R.string.cancel);
                // Each call gets its own clone, so nothing the requester does to an array reaches
                // startActivity.permissions.
                String[] permissionsCopy = startActivity.permissions.clone();
                if (!PermissionUtils.hasPermissions(requester.getContext(), permissionsCopy.clone())) {
                    // Show a rationale first if any permission was denied before
                    String[] checkedPermissions = permissionsCopy.clone();
                    int length = checkedPermissions.length;
                    boolean shouldExplain = false;
                    int i = 0;
                    // Stops at the first permission that needs a rationale: with {A, B} where only
                    // B needs one, A is checked, then B sets shouldExplain. Both paths use request
                    // code 321.
                    while (true) {
                        if (i >= length) {
                            break;
                        } else if (requester.shouldShowRationale(checkedPermissions[i])) {
                            shouldExplain = true;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (!shouldExplain) {
                        requester.requestPermissions(321, permissionsCopy.clone());
                    } else {
                        requester.showRationale("Please allow permissions for better work!", okBtnText, noBtnText, -1, 321, permissionsCopy.clone());
                    }
                } else {
                    // Everything is already granted: report all as granted
                    PermissionUtils.onRequestPermissionsResult(321, permissionsCopy.clone(), new int[(permissionsCopy.clone().length)], requester.host);
                }
            }
        } else if (!startActivity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivity.adManager.showLocationDialog();
        } else {
            startActivity.adManager.launchIntentWithAdInterval(2, new Intent(startActivity, MainActivity.class));
        }
    }
}
