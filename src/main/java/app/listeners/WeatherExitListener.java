/*
 * Dialog button handler that dismisses the dialog and then finishes WeatherActivity, whichever
 * button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bralevex.world.numbertracker.activity.WeatherActivity;

public final class WeatherExitListener implements DialogInterface.OnClickListener {
    public final WeatherActivity activity;

    public WeatherExitListener(WeatherActivity weatherActivity) {
        this.activity = weatherActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Dismissing before finish keeps the dialog from outliving the activity's window, which
        // Android reports as a leaked window.
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
