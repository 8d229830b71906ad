// Plain stand-in for Play Core's update manager: the Play Store can't be asked, so no update is available.
package e5;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

import n5.o_2;

import resolution.ResolutionOptions;
import resolution.ResolutionResult;

public final class f_2 implements b_2 {
    public static final int UPDATE_REQUEST_CODE = 123;
    public final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    @Override
    public o_2 a() {
        return new o_2(new ResolutionResult(ResolutionResult.UPDATE_NOT_AVAILABLE));
    }

    @Override
    public boolean startResolution(ResolutionResult result, Activity activity) throws IntentSender.SendIntentException {
        PendingIntent resolution = result.getResolution(ResolutionOptions.defaultOptions());
        if (resolution == null) {
            return false;
        }
        activity.startIntentSenderForResult(resolution.getIntentSender(), UPDATE_REQUEST_CODE, null, 0, 0, 0);
        return true;
    }
}
