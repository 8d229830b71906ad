/*
 * Handles the ENABLE button of showLocationDialog by opening the system location source settings
 * from the manager's activity, whichever button index is passed.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {

    public final AdManager manager;

    public LocationSettingsListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.manager.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
