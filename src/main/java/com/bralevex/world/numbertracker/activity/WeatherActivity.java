/*
 * Shows the current weather for the device's location. onCreate sets up the toolbar and banner and
 * binds the display views. If a network is available and location permission is held, it also
 * registers for location updates from the network or GPS provider. Each fix stores the coordinates
 * in shared fields and starts a MetricWeatherTask, which downloads the weather JSON through
 * downloadContent on a background thread. Back on the UI thread, the task dismisses the progress
 * dialog, fills the views using getWeatherIcon and formatTime, and reverse-geocodes the
 * coordinates into the address line; location updates are removed in onDestroy.
 */
package com.bralevex.world.numbertracker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.ads.AdManager;
import alerts.AlertDialogBuilder;
import base.ActivityHost;
import app.listeners.DismissDialogListener;
import app.listeners.WeatherExitListener;
import permissions.PermissionHelper;
import toggles.ToggleListener;
import widgets.ToggleSwitch;

import com.bralevex.world.numbertracker.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherActivity extends ActivityHost implements LocationListener {

    /**
     * Formatted strings written by a task's onPostExecute just before they are shown; sunrise and
     * sunset hold formatTime output such as 06:42:AM.
     */
    public String sunrise;
    public String sunset;
    public String cloudiness;
    public String humidity;
    public String pressure;
    public TextView temperatureView;
    public TextView conditionView;
    public TextView weatherIconView;
    public TextView updateTimeView;
    public TextView addressView;
    /**
     * Appended as the appid query parameter to every request URL built by both tasks.
     */
    public String apiKey = "YOUR_OPENWEATHERMAP_API_KEY";
    public TextView windView;
    public TextView humidityView;
    public TextView pressureView;
    public TextView cloudView;
    public TextView sunriseView;
    public TextView sunsetView;

    /**
     * Raw body of the latest download, written on the background thread by doInBackground; it is
     * null when downloadContent failed.
     */
    public String response;
    /**
     * Created and shown only on the network-available path, and dismissed by the permission
     * checks, the no-provider branch, or a task's onPostExecute.
     */
    public ProgressDialog progressDialog;
    /**
     * Created only after a provider branch finishes; the permission early returns leave it null,
     * but then no updates are requested, so no task reads it.
     */
    public Geocoder geocoder;
    /**
     * Set from each fix in onLocationChanged before a task starts, then concatenated into that
     * task's request URL and passed to the geocoder.
     */
    public Double latitude;
    public Double longitude;
    /**
     * Keeps the last successful geocoder result, so if a later lookup throws, the earlier address
     * is used again.
     */
    public List<Address> addresses;
    public String windSpeed;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        AdManager adManager = new AdManager(this);
        adManager.setupToolbar(getHostActionBar(), "Weather Details");
        adManager.bannerKey = "second_a_banner";
        adManager.bannerFallbackKey = "second_banner";
        adManager.loadBanner(findViewById(R.id.adView), adManager.getAdId("second_a_banner"));
        // Views are bound and location is requested only on this path, which is the only path that
        // can start a task.
        if (AdManager.isNetworkAvailable(getApplicationContext())) {
            progressDialog = new ProgressDialog(this, R.style.MyDialog);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Fetching Weather Details…");
            progressDialog.setCancelable(false);
            progressDialog.show();
            ToggleSwitch toggleSwitch = findViewById(R.id.toggle);
            toggleSwitch.setOnToggledListener(new ToggleListener(this));
            AdManager.isNetworkAvailable(getApplicationContext());
            temperatureView = findViewById(R.id.current_temperature);
            conditionView = findViewById(R.id.weather_condition_info);
            weatherIconView = findViewById(R.id.weather_icon);
            // The glyph strings from getWeatherIcon render as icons only with this typeface set on
            // weatherIconView.
            Typeface weatherFont = Typeface.createFromAsset(getAssets(),
                    "Fonts/weathericons-regular-webfont.ttf");
            weatherIconView.setTypeface(weatherFont);
            updateTimeView = findViewById(R.id.weather_time_update);
            addressView = findViewById(R.id.tv_address);
            windView = findViewById(R.id.wind);
            humidityView = findViewById(R.id.humidity);
            pressureView = findViewById(R.id.pressure);
            cloudView = findViewById(R.id.cloud);
            sunriseView = findViewById(R.id.sunrise);
            sunsetView = findViewById(R.id.sunset);
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            String provider;
            // The network provider is preferred, and GPS is used only when it is disabled. With
            // neither enabled, the dialog is dismissed and nothing is fetched.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
                // Updates need fine or coarse permission; if both are missing, the dialog closes
                // and onCreate returns before the geocoder is created.
                if (PermissionHelper.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED && PermissionHelper.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    progressDialog.dismiss();
                    return;
                }
                // minTime is 0 ms and minDistance is 2000 m, so after the first fix a new fetch
                // starts whenever the device has moved about 2 km; a fix 2.5 km away starts
                // another MetricWeatherTask.
                locationManager.requestLocationUpdates(provider, 0, 2000, this);
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
                if (PermissionHelper.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED && PermissionHelper.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    progressDialog.dismiss();
                    return;
                }
                locationManager.requestLocationUpdates(provider, 0, 2000, this);
            } else {
                progressDialog.dismiss();
            }
            geocoder = new Geocoder(this, Locale.getDefault());

        } else {
            // Without a network no views are bound and no updates are requested; the Yes and No
            // buttons hand control to WeatherExitListener and DismissDialogListener.
            AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
            AlertController.AlertParams params = builder.params;
            params.mTitle = "Network Error!";
            params.mMessage = "Please turn on your network connection to get Live Weather Updates.";
            builder.setPositiveButton("Yes", new WeatherExitListener(this));
            builder.setNegativeButton("No", DismissDialogListener.INSTANCE);
            builder.show();
        }
    }

    @Override
    public final void onDestroy() {
        // Removing updates stops further onLocationChanged calls, so no new tasks start after
        // destruction; a task already running still finishes.
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button is routed through the same back handling as the hardware
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Every fix starts its own task, so tasks can overlap; each writes the same shared fields
        // and views, and the last one to finish is what stays on screen.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        new MetricWeatherTask().execute();
    }

    // Maps a weather condition id to a glyph of the weather icons font; clear sky (800)
    // shows a day or night icon depending on the sunrise and sunset times.
    public static String getWeatherIcon(int weatherId, long sunrise, long sunset) {
        // Integer division keeps the group digit, so 502 gives 5 and 781 gives 7. Exact 800 is
        // tested first, so 801 to 804 fall to group 8. Groups without a case, such as 1 or 4,
        // return the empty string.
        int id = weatherId / 100;
        String icon = "";
        if (weatherId == 800) {
            // Both bounds are in milliseconds, because the callers multiply the reply's seconds by
            // 1000. The window is half-open, so at exactly sunset the night glyph is chosen.
            long currentTime = new Date().getTime();
            if (currentTime >= sunrise && currentTime < sunset) {
                icon = "&#xf00d;";
            } else {
                icon = "&#xf02e;";
            }
        } else {
            switch (id) {
                case 2:
                    icon = "&#xf01e;";
                    break;
                case 3:
                    icon = "&#xf01c;";
                    break;
                case 7:
                    icon = "&#xf014;";
                    break;
                case 8:
                    icon = "&#xf013;";
                    break;
                case 6:
                    icon = "&#xf01b;";
                    break;
                case 5:
                    icon = "&#xf019;";
                    break;
            }
        }
        return icon;
    }

    @SuppressLint("StaticFieldLeak")
    public final class ImperialWeatherTask extends AsyncTask<Void, Void, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(Void... params) {

            try {

                // downloadContent catches its own exceptions, so a failed download shows up as a
                // null response rather than reaching the catch below.
                response = downloadContent("https://api.openweathermap.org/data/2.5/weather?lat="
                        + latitude + "&lon="
                        + longitude + "&units=imperial&appid=" + apiKey);
                Log.e("url", "-" + response);

            } catch (Exception e) {
                e.printStackTrace();

            }
            return response;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public final void onPostExecute(String result) {

            Log.v("Weather URL", "Weather URL" + result);
            // The dialog is dismissed before the result is checked, so it closes on success and on
            // failure alike.
            progressDialog.dismiss();

            if (result != null) {
                try {
                    // The outer catch covers a reply that is not JSON or lacks weather, main, wind
                    // or clouds, for example an error body from a non-200 status.
                    JSONObject jsonObj = new JSONObject(result);
                    JSONObject weather = jsonObj.getJSONArray("weather").getJSONObject(0);
                    JSONObject main = jsonObj.getJSONObject("main");
                    JSONObject wind = jsonObj.getJSONObject("wind");
                    JSONObject clouds = jsonObj.getJSONObject("clouds");

                    DateFormat dateFormat = DateFormat.getDateTimeInstance();

                    // Views are updated in order, so a key missing partway through leaves the
                    // earlier views with new values and the later ones with old values, plus the
                    // toast.
                    try {
                        conditionView.setText(weather.getString("description").toUpperCase(Locale.US));
                        // %.0f rounds to a whole number in the default locale, so 71.6 is shown as
                        // 72°F.
                        temperatureView.setText(String.format("%.0f", main.getDouble("temp")) + "°F");
                        // dt is in Unix seconds and is scaled to milliseconds for Date.
                        updateTimeView.setText(dateFormat
                                .format(new Date(jsonObj.getLong("dt") * 1000)));
                        weatherIconView.setText(Html.fromHtml(getWeatherIcon(weather.getInt("id"),
                                jsonObj.getJSONObject("sys").getLong("sunrise") * 1000,
                                jsonObj.getJSONObject("sys").getLong("sunset") * 1000)));
                        String.format("%.2f", main.getDouble("temp"));
                        pressure = main.getString("pressure") + " hPa";
                        humidity = main.getString("humidity") + "%";
                        windSpeed = wind.getString("speed") + "m/h";
                        cloudiness = clouds.getString("all") + "%";
                        // formatTime takes the raw seconds itself, unlike the millisecond
                        // arguments passed to getWeatherIcon above.
                        sunrise = formatTime(jsonObj.getJSONObject("sys").getLong("sunrise"));
                        sunset = formatTime(jsonObj.getJSONObject("sys").getLong("sunset"));
                        try {
                            // Runs on the UI thread and asks for at most one match. If the lookup
                            // returns nothing, the address line keeps its previous text.
                            addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (addresses != null && addresses.size() > 0) {
                            addressView.setText(addresses.get(0).getSubLocality());
                            Log.e("address", addressView.toString());
                        }
                        windView.setText(windSpeed);
                        humidityView.setText(humidity);
                        pressureView.setText(pressure);
                        cloudView.setText(cloudiness);
                        sunriseView.setText(sunrise);
                        sunsetView.setText(sunset);
                        super.onPostExecute(result);
                    } catch (JSONException jsonEx) {
                        Toast.makeText(getApplicationContext(), "Weather Info not parsing",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException jsonEx) {
                    Toast.makeText(getApplicationContext(), "Weather Info not parsing",
                            Toast.LENGTH_SHORT).show();
                }
            } else {

                Toast.makeText(getApplicationContext(), "Something went wrong please try again "
                        + "later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long timestamp) {
        // Takes Unix seconds from the reply and formats in the device's default time zone as a
        // 12-hour time with the marker after a colon, for example 18:30 local gives 06:30:PM.
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:a");
        return sdf.format(date);
    }

    // Returns the response body (or error body) of a GET request, or null on failure.
    public static String downloadContent(String httpUrl) {
        try {
            URL url = new URL(httpUrl);

            // A GET is used, since output is disabled and no body is written.
            HttpURLConnection httpConn = (HttpURLConnection) url
                    .openConnection();
            httpConn.setRequestProperty("content-type",
                    "application/json;  charset=utf-8");
            httpConn.setRequestProperty("Content-Language", "en-US");
            httpConn.setUseCaches(false);
            httpConn.setDoInput(true);
            httpConn.setDoOutput(false);

            // Reading the response code sends the request and waits for the status.
            int responseCode = httpConn.getResponseCode();

            InputStream inputStream;
            // Any non-200 status returns the error body instead, so callers may get text that is
            // not weather data. If getErrorStream yields null, the reader fails and the method
            // returns null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = httpConn.getInputStream();

            } else {
                inputStream = httpConn.getErrorStream();
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String responseLine;
            StringBuilder buffer = new StringBuilder();
            while ((responseLine = reader.readLine()) != null) {
                // Each line break becomes a carriage return, which the JSON parser treats as
                // whitespace.
                buffer.append(responseLine).append('\r');
            }
            reader.close();

            String result = buffer.toString();
            httpConn.disconnect();
            return result;

        } catch (Exception ex) {
            // Any failure, such as a malformed URL or an I/O error, is reported to the caller only
            // as null.
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class MetricWeatherTask extends AsyncTask<Void, Void, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(Void... params) {

            try {
                // Reads the latitude and longitude fields at run time, so they hold whatever the
                // most recent fix stored.
                response = downloadContent("https://api.openweathermap.org/data/2.5/weather?lat="
                        + latitude + "&lon="
                        + longitude + "&units=metric&appid=" + apiKey);
                Log.e("url", "-" + response);

            } catch (Exception e) {
                e.printStackTrace();

            }
            return response;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public final void onPostExecute(String result) {

            Log.v("Weather URL", "Weather URL" + result);
            // Dismissing an already dismissed dialog on later tasks has no visible effect, so
            // every task can make this call.
            progressDialog.dismiss();

            if (result != null) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // Only the first entry of the weather array supplies the description and the
                    // condition id used for the icon.
                    JSONObject weather = jsonObj.getJSONArray("weather").getJSONObject(0);
                    JSONObject main = jsonObj.getJSONObject("main");
                    JSONObject wind = jsonObj.getJSONObject("wind");
                    JSONObject clouds = jsonObj.getJSONObject("clouds");
                    DateFormat dateFormat = DateFormat.getDateTimeInstance();

                    try {
                        conditionView.setText(weather.getString("description").toUpperCase(Locale.US));
                        // The temperature is rounded to a whole degree, so 21.6 becomes 22°C.
                        temperatureView.setText(String.format("%.0f", main.getDouble("temp")) + "°C");
                        updateTimeView.setText(dateFormat
                                .format(new Date(jsonObj.getLong("dt") * 1000)));
                        // Sunrise and sunset are scaled to milliseconds here to match the
                        // current-time comparison inside getWeatherIcon.
                        weatherIconView.setText(Html.fromHtml(getWeatherIcon(weather.getInt("id"),
                                jsonObj.getJSONObject("sys").getLong("sunrise") * 1000,
                                jsonObj.getJSONObject("sys").getLong("sunset") * 1000)));
                        String.format("%.2f", main.getDouble("temp"));
                        pressure = main.getString("pressure") + " hPa";
                        humidity = main.getString("humidity") + "%";
                        // Wind speed is shown as the raw string from the reply with the metric
                        // unit appended, for example 3.6m/s.
                        windSpeed = wind.getString("speed") + "m/s";
                        cloudiness = clouds.getString("all") + "%";
                        sunrise = formatTime(jsonObj.getJSONObject("sys").getLong("sunrise"));
                        sunset = formatTime(jsonObj.getJSONObject("sys").getLong("sunset"));

                        try {
                            // A thrown IOException is logged and skipped, so the remaining views
                            // are still filled from the parsed reply.
                            addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // An empty or null list leaves the address line unchanged rather than
                        // clearing it.
                        if (addresses != null && addresses.size() > 0) {
                            addressView.setText(addresses.get(0).getSubLocality());
                            Log.e("address", addressView.toString());
                        }

                        windView.setText(windSpeed);
                        humidityView.setText(humidity);
                        pressureView.setText(pressure);
                        cloudView.setText(cloudiness);
                        sunriseView.setText(sunrise);
                        sunsetView.setText(sunset);

                        super.onPostExecute(result);
                    } catch (JSONException jsonEx) {
                        Toast.makeText(getApplicationContext(), "Weather Info not parsing",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException jsonEx) {

                    // Unparseable or incomplete replies show a short toast, and the views keep
                    // their previous values.
                    Toast.makeText(getApplicationContext(), "Weather Info not parsing",
                            Toast.LENGTH_SHORT).show();
                }
            } else {

                // A null result means downloadContent failed, for example with no connection or no
                // error body.
                Toast.makeText(getApplicationContext(), "Something went wrong please try again " +
                        "later", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
