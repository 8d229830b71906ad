/*
 * A stateless Camera.AutoFocusCallback whose onAutoFocus ignores both the success flag and the
 * camera.
 */
package camera;

import android.hardware.Camera;

/**
 * Shared callback of the telescope's tap-to-focus requests. The preview already shows the result,
 * so a finished focus needs nothing more.
 */
@SuppressWarnings("deprecation")
public final class AutoFocusHandler implements Camera.AutoFocusCallback {
    /**
     * One instance can be shared because the handler holds no state.
     */
    public static final AutoFocusHandler INSTANCE = new AutoFocusHandler();

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
    }
}
