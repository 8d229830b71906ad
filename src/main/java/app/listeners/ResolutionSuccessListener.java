/*
 * Result listener for StartActivity that starts a resolution only when availability is 3; unlike
 * ResolutionFailureListener, it ignores availability 2 even when a resolution exists.
 */
package app.listeners;

import android.content.IntentSender;

import com.bralevex.world.numbertracker.activity.StartActivity;

import java.util.Objects;

public final class ResolutionSuccessListener implements results.ResultListener {
    public final StartActivity activity;

    public ResolutionSuccessListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onResult(Object obj) {
        StartActivity startActivity = this.activity;
        // The object must be a ResolutionResult or the cast throws ClassCastException; a
        // SendIntentException from startResolution is printed and ignored.
        resolution.ResolutionResult result = (resolution.ResolutionResult) obj;
        Objects.requireNonNull(startActivity);
        if (result.availability == 3) {
            try {
                startActivity.adsManager.startResolution(result, startActivity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
