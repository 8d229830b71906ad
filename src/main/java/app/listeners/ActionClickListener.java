/*
 * Handles button clicks for two screens, picked by kind: 0 relaunches the splash screen, and any
 * other value toggles the night-mode torch and sets screen brightness to match. The target is cast
 * to the activity that kind needs, so a mismatched pair throws ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.WindowManager;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.activity.SplashActivity;
import com.bralevex.world.numbertracker.traveling.compass.NightModeActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Host activity. Its runtime class must match kind: SplashActivity for 0, NightModeActivity
     * for anything else.
     */
    public final base.ActivityHost target;
    public final int kind;

    public ActionClickListener(base.ActivityHost activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                // The intent is read before finish, so the new instance starts with the same
                // action and extras as the current one.
                Intent intent = splashActivity.getIntent();
                splashActivity.finish();
                splashActivity.startActivity(intent);
                return;
            default:
                NightModeActivity nightModeActivity = (NightModeActivity) this.target;
                nightModeActivity.flashButton.setImageResource(R.drawable.light_on);
                WindowManager.LayoutParams layoutParams = nightModeActivity.getWindow().getAttributes();
                layoutParams.screenBrightness = 0.5f;
                nightModeActivity.getWindow().setAttributes(layoutParams);
                // flashOn flips only after setParameters succeeds; if the camera is null or the
                // call throws, flashOn keeps its old value. Example: flashOn true selects
                // FLASH_MODE_OFF and becomes false, so the block below switches to the off icon
                // and 0.1 brightness. flashOn false selects torch and becomes true, so the on icon
                // and the 0.5 brightness set above remain.
                if (nightModeActivity.mCamera != null) {
                    try {
                        Camera.Parameters params = nightModeActivity.mCamera.getParameters();
                        params.setFlashMode(nightModeActivity.flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                        nightModeActivity.mCamera.setParameters(params);
                        nightModeActivity.flashOn = !nightModeActivity.flashOn;
                    } catch (Exception ex) {
                    }
                }
                // Torch is off: show the off icon and dim the screen
                if (!nightModeActivity.flashOn) {
                    nightModeActivity.flashButton.setImageResource(R.drawable.light_off);
                    WindowManager.LayoutParams attrs = nightModeActivity.getWindow().getAttributes();
                    attrs.screenBrightness = 0.1f;
                    nightModeActivity.getWindow().setAttributes(attrs);
                    return;
                }
                return;
        }
    }
}
