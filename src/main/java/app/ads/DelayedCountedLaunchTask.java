/*
 * Runs one second after launchIntentWithAdInterval shows the progress dialog. It starts the target
 * activity, shows the manager's interstitial over it only if one has loaded by then, and then
 * closes the dialog that showProgressDialog created just before this task was posted.
 */
package app.ads;

import android.content.Intent;

public final class DelayedCountedLaunchTask implements Runnable {

    public final AdManager manager;
    public final Intent intent;

    public DelayedCountedLaunchTask(AdManager adManager, Intent intent) {
        this.manager = adManager;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.manager.activity.startActivity(this.intent);
        q2.a_2 interstitialAd = this.manager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.d(this.manager.activity);
        }
        if (this.manager.progressDialog.isShowing()) {
            this.manager.progressDialog.dismiss();
        }
    }
}
