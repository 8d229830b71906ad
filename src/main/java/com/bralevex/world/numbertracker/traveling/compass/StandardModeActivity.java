/*
 * Plain compass screen: the orientation sensor's azimuth turns the compass image and fills a
 * heading label, and the toolbar is set up through AdManager. The sensor listener is registered in
 * onResume and removed in onPause, so readings reach onSensorChanged only while the screen is in
 * front. The class also implements LocationListener.
 */
package com.bralevex.world.numbertracker.traveling.compass;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;

import com.bralevex.world.numbertracker.R;

import base.ActivityHost;

public class StandardModeActivity extends ActivityHost implements SensorEventListener, LocationListener
{
    public SensorManager mSensorManager;
    public ImageView compassImage;
    public TextView headingText;
    /**
     * Last animated angle, kept as the negated heading so each animation starts where the previous
     * one stopped.
     */
    public float currentDegree = 0f;
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_mode);
        // Used only for the toolbar; this screen loads no ad.
        AdManager adManager = new AdManager(this);
        adManager.setupToolbar(getTitleBar(), "Standard Mode");

        compassImage = findViewById(R.id.imageViewCompass);
        headingText = findViewById(R.id.tvHeading);
        // Devices without a compass get a toast, but the screen carries on.
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)){
            Log.d("COMPASS_SENSOR","Device has no compass");
            Toast.makeText(this, "Couldn't support your device, You have no Compass Sensors", Toast.LENGTH_LONG).show();
        }
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts as back and the event is consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Game-rate delivery gives frequent readings so the image keeps up with turning.
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSensorChanged(SensorEvent event) {
        //CODE FOR ROTATE THE COMPASS IMAGE.
        float degree = Math.round(event.values[0]);
        // Example: 44.5 rounds up to 45, and the label reads " 45.0°" plus the direction text.
        headingText.setText(" " + degree + "°" + AdManager.getCompassDirection(degree));
        // From a heading of 45 to 50 the image turns from -45 to -50 over 210 ms, opposite to the
        // device's turn.
        Animation ra = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setDuration(210);
        // Fill-after keeps the image at its final angle between readings.
        ra.setFillAfter(true);
        compassImage.startAnimation(ra);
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
