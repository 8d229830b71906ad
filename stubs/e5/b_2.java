// Stand-in for Play Core's AppUpdateManager: the update check and the start of its update flow.
package e5;

import android.app.Activity;
import android.content.IntentSender;

import n5.o_2;

import resolution.ResolutionResult;

public interface b_2 {
    /** The task of the update check; it gives a ResolutionResult. */
    o_2 a();

    /** Starts the result's update flow; there is none. */
    boolean startResolution(ResolutionResult result, Activity activity) throws IntentSender.SendIntentException;
}
