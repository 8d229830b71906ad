/*
 * Dimmed night version of the camera compass: the window brightness is lowered, the pointer image
 * is brightened with a colour filter, and a back-camera preview runs behind it. On Android 6.0 and
 * later, onCreate also asks for location and camera permissions when any of them is missing. The
 * surface callbacks open, restart and release the camera, and the orientation sensor is registered
 * in onResume and unregistered in onPause. A flash button is wired to ActionClickListener with
 * argument 1.
 */
package com.bralevex.world.numbertracker.traveling.compass;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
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

import app.listeners.ActionClickListener;

import com.bralevex.world.numbertracker.R;

import base.ActivityHost;

public class NightModeActivity extends ActivityHost implements SensorEventListener, LocationListener, SurfaceHolder.Callback
{
    /**
     * Set in onCreate and reused by surfaceChanged; surfaceCreated receives this same holder as
     * its argument.
     */
    public SurfaceHolder surfaceHolder;
    public Camera mCamera;
    public ImageView flashButton;
    public SensorManager mSensorManager;
    public ImageView mPointer;
    public TextView headingText;
    public float currentDegree = 0f;
    public boolean flashOn = false;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Lets the window extend beyond the screen edges so the preview can cover it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_night_mode);
        getTitleBar().hide();

        SurfaceView surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // Window brightness runs from 0 to 1, so 0.1 sets one tenth brightness for this window
        // only while it is shown.
        windowParams.screenBrightness = 0.1F;
        getWindow().setAttributes(windowParams);
        mPointer = findViewById(R.id.imageViewCompass);
        flashButton = findViewById(R.id.flash);
        flashButton.setOnClickListener(new ActionClickListener(this, 1));

        // Each of the first three rows adds 150 to red, green or blue, and alpha is left
        // unchanged; results are clamped to 255, so a channel of 50 becomes 200 and one of 120
        // becomes 255.
        float[] brightenValues = {
                1, 0, 0, 0, 150,
                0, 1, 0, 0, 150,
                0, 0, 1, 0, 150,
                0, 0, 0, 1, 0
        };

        ColorMatrix matrix = new ColorMatrix();
        matrix.set(brightenValues);

        // Only the pointer is filtered; the rest of the layout keeps its colours.
        mPointer.setColorFilter(new ColorMatrixColorFilter(matrix));

        headingText = findViewById(R.id.tvHeading);
        // Only warns; the screen still opens and still registers for orientation readings.
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)){
            Log.d("COMPASS_SENSOR","Device has no compass");
            Toast.makeText(this, "Couldn't support your device, You have no Compass Sensors", Toast.LENGTH_LONG).show();
        }
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Runtime permissions exist from API 23 on, so older versions skip this check and rely on
        // install-time grants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any one missing permission triggers a request for all three together, under request
            // code 11.
            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        11);
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // Returns early when there is no surface or no camera, for instance when opening failed in
        // surfaceCreated.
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
        try {
            // Opens the default camera; if opening or setup throws, the error is printed and the
            // method returns without a preview.
            mCamera = Camera.open();
            // Rotates the preview by 90 degrees to suit portrait.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            mCamera.setParameters(parameters);

        } catch (RuntimeException exception) {
            System.err.println(exception);
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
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
            // Cleared so that surfaceChanged does not touch a released camera.
            mCamera = null;
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops sensor readings while paused; onResume registers again, so readings arrive only
        // while the screen is in front.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSensorChanged(SensorEvent event) {
        //CODE FOR ROTATE THE COMPASS IMAGE.
        float degree = Math.round(event.values[0]);
        // Example: a reading of 271.4 rounds to 271, and the label shows " 271.0°" plus the
        // getCompassDirection text.
        headingText.setText(" " + degree + "°" + AdManager.getCompassDirection(degree));
        // Rotates about the image centre from the last angle to minus the heading; currentDegree
        // is then updated so the next turn starts where this one ends.
        Animation ra = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setDuration(210);
        // Keeps the end angle after the animation finishes instead of snapping back.
        ra.setFillAfter(true);
        mPointer.startAnimation(ra);
        currentDegree = -degree;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onLocationChanged(Location location) {

        // There is no view to show the coordinates in, so this always fails.
        throw new NullPointerException();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
