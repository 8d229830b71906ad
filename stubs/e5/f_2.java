// Plain stand-in for Play Core's update manager: the Play Store can't be asked, so no update is available.
package e5;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import n5.o_2;

import resolution.ResolutionResult;

public final class f_2 implements b_2 {
    public f_2(Context context) {
    }

    @Override
    public o_2 a() {
        return new o_2(new ResolutionResult(ResolutionResult.UPDATE_NOT_AVAILABLE));
    }

    @Override
    public boolean startResolution(ResolutionResult result, Activity activity) throws IntentSender.SendIntentException {
        return false;
    }
}
