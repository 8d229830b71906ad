/*
 * Posted by launchIntentWithAd to run one second after the progress dialog opens. It starts the
 * target activity, shows the manager's interstitial if one is loaded, and dismisses the dialog
 * only while it is still showing.
 */
package app.ads;

import android.content.Intent;

public final class DelayedLaunchTask implements Runnable {

    public final AdManager manager;
    public final Intent intent;

    public DelayedLaunchTask(AdManager adManager, Intent intent) {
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
