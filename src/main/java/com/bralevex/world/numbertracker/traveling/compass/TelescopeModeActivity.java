/*
 * Shows a live back-camera preview with a compass image that turns against the orientation
 * sensor's azimuth and a heading text above it. The surface callbacks own the camera:
 * surfaceCreated opens it and starts the preview, surfaceChanged restarts the preview, and
 * surfaceDestroyed releases it and sets mCamera back to null. onRequestPermissionsResult calls
 * surfaceCreated again when the camera is still unopened after a grant. Touch handling uses
 * mCamera: a two-finger move steps the zoom and a single-finger lift asks for autofocus. The
 * sensor listener is registered in onStart and onResume and removed in onPause and onStop.
 */
package com.bralevex.world.numbertracker.traveling.compass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevex.world.numbertracker.R;

import app.ads.AdManager;

import base.ActivityHost;

import camera.AutoFocusHandler;

import java.util.List;

@SuppressWarnings("deprecation")
public class TelescopeModeActivity extends ActivityHost implements SurfaceHolder.Callback, SensorEventListener {

    public Camera mCamera;
    public SurfaceView preview;
    public SurfaceHolder previewHolder;
    public ImageView compass;
    /**
     * Spacing of the first two pointers at the previous pinch move. It starts at 0, so the first
     * pinch move ever seen zooms in one step. It is kept between gestures, so a new pinch is first
     * compared with the old gesture's last spacing.
     */
    public float lastPinchDistance;
    public Camera.Parameters cameraParams;
    public SensorManager mSensorManager;
    /**
     * Negated azimuth that the last animation ended on, so the next rotation starts where the dial
     * stopped.
     */
    public float currentAzimuth = 0f;
    public TextView tvHeading;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Parameters are read fresh on each touch so that handleZoom steps from the camera's
        // current zoom level.
        if (mCamera != null)
            cameraParams = mCamera.getParameters();
        else
            // no camera to zoom or focus
            return true;

        final int action = event.getAction();

        // Based on the number of points being tracked, handle the event correctly
        if (event.getPointerCount() > 1) {
            // Only moves with two or more pointers zoom, and only on cameras that report zoom
            // support. Any pending autofocus is cancelled before the parameters are rewritten.
            if (action == MotionEvent.ACTION_MOVE && cameraParams.isZoomSupported()) {
                // This is the movement event
                mCamera.cancelAutoFocus();
                handleZoom(event, cameraParams);
            }
        } else {
            // With one pointer, only the finger lift triggers focus. The touch position is not
            // passed on, so the camera focuses with its own default area.
            if (action == MotionEvent.ACTION_UP)
                handleFocus(event, cameraParams);
        }
        return true;
    }

    // Handle passing focus on to the camera object
    private void handleFocus(MotionEvent event, Camera.Parameters params) {
        List<String> supportedFocusModes = params.getSupportedFocusModes();
        // Autofocus is requested only when the camera lists FOCUS_MODE_AUTO; otherwise the tap
        // does nothing.
        if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            mCamera.autoFocus(AutoFocusHandler.INSTANCE);
        }
    }

    private void handleZoom(MotionEvent event, Camera.Parameters params) {
        if (mCamera != null) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            float newDist = getFingerSpacing(event);
            // Each move event changes the zoom by at most one step, by the direction of the
            // spacing change and not its size, clamped to 0..maxZoom. Example: zoom 5 of max 5
            // with fingers spreading stays 5; equal spacing leaves the zoom unchanged but still
            // writes the parameters.
            if (newDist > lastPinchDistance) {
                //zoom in
                if (zoom < maxZoom)
                    zoom++;
            } else if (newDist < lastPinchDistance) {
                //zoom out
                if (zoom > 0)
                    zoom--;
            }
            lastPinchDistance = newDist;
            params.setZoom(zoom);
            mCamera.setParameters(params);
        }
    }

    // Determine the space between the first two fingers
    private float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Straight-line distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50.
        return (float) Math.sqrt(y * y + x * x);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window extend past the screen decorations so the preview can fill the whole
        // display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getTopBar().hide();
        setContentView(R.layout.activity_telescope_mode);
        preview = findViewById(R.id.surfaceView);

        previewHolder = preview.getHolder();
        previewHolder.addCallback(this);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        compass = findViewById(R.id.imageViewCompass);
        tvHeading = findViewById(R.id.tvHeading);

        // A missing compass only produces a toast; the activity keeps running and still registers
        // for orientation events.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
            Log.d("COMPASS_SENSOR", "Device has no compass");
            Toast.makeText(this, "Couldn't support your device, You have no Compass Sensors", Toast.LENGTH_LONG).show();
        }

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Runtime permission requests apply from API 23. Below that, nothing is requested here. If
        // any of the three permissions is missing, all three are requested together with code 11,
        // which onRequestPermissionsResult matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,}, 11);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The preview surface may have been created before the camera was allowed: open it now.
        if (requestCode == 11 && mCamera == null && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            surfaceCreated(previewHolder);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // stop the sensor listener
        mSensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // for the system's orientation sensor registered listeners
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // for the system's orientation sensor registered listeners
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // stop the sensor listener
        mSensorManager.unregisterListener(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onSensorChanged(SensorEvent event) {
        // values[0] of the orientation sensor is the azimuth in degrees. It is rounded to whole
        // degrees but kept as a float, so 122.6 becomes 123.0 and the text reads " 123.0°"
        // followed by the direction string.
        float azimuth = Math.round(event.values[0]);
        String direction = AdManager.getCompassDirection(azimuth);
        tvHeading.setText(" " + azimuth+"°" +  direction);
        // Rotates the image about its own centre from the previous end angle to -azimuth, turning
        // the dial opposite to the device. Example: the last end is -10 and the new azimuth is 20,
        // so it animates from -10 to -20.
        RotateAnimation ra = new RotateAnimation(
                currentAzimuth,
                -azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setDuration(210);
        // Keeps the final angle once the animation ends; without this the image would snap back to
        // its unrotated pose.
        ra.setFillAfter(true);
        compass.startAnimation(ra);
        currentAzimuth = -azimuth;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            // If opening fails, e.g. before CAMERA permission is granted, this returns early. The
            // preview is not started, and mCamera is null when open itself threw, so
            // onRequestPermissionsResult can retry.
            mCamera = Camera.open();
            // Rotates the preview 90 degrees to match a portrait layout.
            mCamera.setDisplayOrientation(90);
            mCamera.setParameters(mCamera.getParameters());
        } catch (RuntimeException e) {
            System.err.println(e);
            return;
        }
        try {
            // Uses the previewHolder field rather than the argument. This keeps the retry from
            // onRequestPermissionsResult working, since it passes that same holder.
            mCamera.setPreviewDisplay(previewHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // On a size or format change the preview is stopped before the display is reattached.
        // Failures are ignored, leaving the preview stopped.
        if (previewHolder.getSurface() != null && mCamera != null) {

            mCamera.stopPreview();

            try {
                mCamera.setPreviewDisplay(previewHolder);
                mCamera.startPreview();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing frees the camera for other apps. Nulling it makes touch handling return early
        // and lets a later surfaceCreated open it again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
