/*
 * Result listener for StartActivity that starts a resolution through adsManager when availability
 * is 3, or when it is 2 and a resolution exists under the default options.
 */
package app.listeners;

import android.content.IntentSender;

import com.bralevex.world.numbertracker.activity.StartActivity;

import java.util.Objects;

public final class ResolutionFailureListener implements results.ResultListener {
    public final StartActivity activity;

    public ResolutionFailureListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onResult(Object obj) {
        StartActivity startActivity = this.activity;
        resolution.ResolutionResult result = (resolution.ResolutionResult) obj;
        Objects.requireNonNull(startActivity);
        if ((result.availability == 2 && result.getResolution(resolution.ResolutionOptions.defaultOptions()) != null) || result.availability == 3) {
            try {
                startActivity.adsManager.startResolution(result, startActivity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
