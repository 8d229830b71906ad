/*
 * Dialog button listener that closes the app from StartActivity by dismissing the dialog and then
 * calling finishAffinity.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.bralevex.world.numbertracker.activity.StartActivity;

import java.util.Objects;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public ExitDialogClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        dialogInterface.dismiss();
        // finishAffinity ends this activity and every activity below it in the task with the same
        // affinity; dismissing first keeps the dialog window from staying open while they finish.
        activity.finishAffinity();
    }
}
