/*
 * Shows a live back-camera preview behind a rotating compass pointer and a heading label. The
 * surface callbacks own the camera: surfaceCreated opens it and starts the preview, surfaceChanged
 * restarts the preview on the current surface, and surfaceDestroyed stops and releases it and
 * clears mCamera. The orientation sensor is registered in onStart and onResume and unregistered in
 * onPause and onStop. Each reading rotates the pointer from the last angle to the new one.
 */
package com.bralevex.world.numbertracker.traveling.compass;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;

import com.bralevex.world.numbertracker.R;

import base.ActivityHost;

public class CameraModeActivity extends ActivityHost implements SurfaceHolder.Callback, SensorEventListener
{
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    /**
     * Null whenever no camera is held; surfaceChanged and surfaceDestroyed check it before use.
     */
    public Camera mCamera;
    public SensorManager mSensorManager;
    public ImageView mPointer;
    public TextView headingText;
    /**
     * Angle the pointer was last animated to, equal to the negated heading, used as the start of
     * the next animation.
     */
    public float currentDegree = 0f;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Lets the window extend past the screen edges so the preview can fill the display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_camera_mode);
        getTitleBar().hide();
        surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers are the type the legacy Camera preview needs on old platform versions;
        // newer versions set it automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mPointer = findViewById(R.id.imageViewCompass);
        headingText = findViewById(R.id.tvHeading);
        // Only warns; the screen still opens and still registers for orientation readings.
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)){
            Log.d("COMPASS_SENSOR","Device has no compass");
            Toast.makeText(this, "Couldn't support your device, You have no Compass Sensors", Toast.LENGTH_LONG).show();
        }
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // Returns early when the surface or the camera is missing, for example after
        // surfaceCreated failed to open the camera.
        if (surfaceHolder.getSurface() == null || mCamera == null){
            // preview surface or camera does not exist
            return;
        }

        // stop preview before making changes
        mCamera.stopPreview();

        // start the preview again
        try {
            mCamera.setPreviewDisplay(surfaceHolder);
            mCamera.startPreview();

        } catch (Exception e){
            // the preview could not be restarted
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder)
    {
        // The Surface has been created, acquire the camera and tell it where to draw.
        try {
            mCamera = Camera.open();
            // Rotates the preview by 90 degrees so it appears upright in portrait.
            mCamera.setDisplayOrientation(90);
            // The parameters are read and written back unchanged.
            Camera.Parameters parameters = mCamera.getParameters();
            mCamera.setParameters(parameters);

        } catch (RuntimeException exception) {
            // When opening or configuring throws, the error is printed and no preview is started.
            System.err.println(exception);
            return;
        }
        try {
            // Uses the field holder, which is the same holder that registered this callback in
            // onCreate.
            mCamera.setPreviewDisplay(surfaceHolder);
            mCamera.startPreview();
        } catch (Exception exception) {
            try
            {
                System.err.println(exception);
                return;
            } catch (RuntimeException ex)
            {
                System.err.println(ex);
            }
        }

    }


    @Override
    public final void surfaceDestroyed(SurfaceHolder holder)
    {
        // Surface will be destroyed when we return, so stop the preview.
        if (mCamera != null) {
            // Call stopPreview() to stop updating the preview surface.
            mCamera.stopPreview();
            // Release the camera for use by other applications.
            mCamera.release();
            // Clearing the reference lets surfaceChanged skip the released camera.
            mCamera = null;
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sensor.TYPE_ORIENTATION delivers the azimuth in degrees in values[0], with 0 meaning
        // north.
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSensorChanged(SensorEvent event) {
        //CODE FOR ROTATE THE COMPASS IMAGE.
        float degree = Math.round(event.values[0]);
        // Example: a reading of 89.6 rounds to 90, and because the rounded value is stored as a
        // float the label shows " 90.0°" followed by the getCompassDirection text.
        headingText.setText(" " + degree + "°" + AdManager.getCompassDirection(degree));
        // Turns the pointer about its own centre from the previous angle to minus the heading,
        // opposite to the device's turn; from 90 to 92 it turns from -90 to -92.
        Animation ra = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setDuration(210);
        // Fill-after keeps the final angle, and the next reading starts from it through
        // currentDegree.
        ra.setFillAfter(true);
        mPointer.startAnimation(ra);
        currentDegree = -degree;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onStart() {
        super.onStart();
        mSensorManager.registerListener(this, mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops readings while paused; onResume registers the listener again.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        mSensorManager.unregisterListener(this);
    }
}
