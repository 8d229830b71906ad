/*
 * Hosts the currency converter. onCreate sets up the toolbar and banner, shows a blocking progress
 * dialog while CurrencyLoadTask runs LoginClient.login in the background, and adds
 * CurrencyConverterFragment to the content frame. A static NetworkChangeReceiver is registered on
 * resume and unregistered on pause, and the fragment gives it a listener through
 * setConverterCallback. The load result goes to showError, which toasts only for -2 and -1.
 * setSelectedCurrency writes the chosen currency into the fragment and reloads its rates.
 */
package com.bralevex.world.numbertracker.traveling.currency;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.http.HttpResponseCache;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.x_2;

import app.ads.AdManager;

import app.currency.AppConfig;
import app.currency.LoginClient;
import app.currency.NetworkChangeReceiver;
import rates.NetworkStatus;

import com.bralevex.world.numbertracker.R;

import currency.CurrencyConverterFragment;

import base.ActivityHost;

import currency.callback.ConverterCallback;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

public class CurrencyActivity extends ActivityHost
        implements CurrencyConverterFragment.ConverterHost, CurrencyConverterFragment.CurrencySelectionListener {

    /**
     * The receiver is static and shared by every instance. setConverterCallback replaces its
     * single listener, so the last caller wins.
     */
    public static NetworkChangeReceiver connectivityReceiver;
    /**
     * Matches connectivity-change broadcasts for the shared receiver.
     */
    public static IntentFilter connectivityFilter;
    /**
     * Holds each instance from onCreate until onDestroy; Vector keeps the add and remove calls
     * synchronized.
     */
    public static Vector<CurrencyActivity> activeInstances;

    public ProgressDialog progressDialog;
    /**
     * Stays -1 until the load task stores the login result. -1 is the same code showError reports
     * as an unspecified error.
     */
    public int loadResult;
    public CurrencyConverterFragment currencyFragment;

    public CurrencyActivity()
    {
        loadResult = -1;
    }

    static
    {
        // Runs once per class load, so every activity instance shares one receiver and one filter.
        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new NetworkChangeReceiver();
        activeInstances = new Vector<>();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);

        AdManager adManager = new AdManager(this);
        adManager.setupToolbar(getTopBar(), "Currency Converter");
        adManager.bannerKey = "second_a_banner";
        adManager.bannerFallbackKey = "second_banner";
        // The banner is loaded with the id looked up for "second_a_banner", after the fallback key
        // has been set on the manager.
        adManager.loadBanner(findViewById(R.id.adView), adManager.getAdId("second_a_banner"));

        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Fetching Currency Details");
        progressDialog.setCancelable(false);
        // Neither back nor an outside touch closes the dialog. Only onPostExecute or onDestroy
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);

        activeInstances.add(this);
        // onPreExecute shows the dialog on the main thread before the background work starts.
        new CurrencyLoadTask().execute();

        currencyFragment = new CurrencyConverterFragment();
        x_2 fragmentManager = getFragmentManagerCompat();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        fragmentTransaction.f(R.id.tt_content_frame, currencyFragment, null, 2);
        fragmentTransaction.d();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. That exception is ignored so the pause continues.
            unregisterReceiver(connectivityReceiver);
        }
        catch (IllegalArgumentException ignored) {
        }

        // Writes the installed HTTP response cache to storage, only while a network is available.
        // Any error, including a missing cache, is swallowed.
        if (NetworkStatus.isAvailable(this)) {
            try {
                HttpResponseCache cache = HttpResponseCache.getInstalled();
                if (cache != null)
                    cache.flush();
            }
            catch (Error | Exception e) {
            }
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Registered on every resume and paired with the unregister in onPause, so broadcasts
        // arrive only while the activity is in the foreground.
        registerReceiver(connectivityReceiver, connectivityFilter);
    }

    @Override
    public final void setConverterCallback(ConverterCallback listener)
    {
        connectivityReceiver.listener = listener;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public static void showError(Context context, int errorCode)
    {
        // A null context shows nothing. Code -2 shows the internet error, -1 the unspecified
        // error, and any other code returns silently, e.g. 0.
        if (context != null) {
            int message = R.string.unspecified_error;

            if (errorCode == -2)
                message = R.string.internet_error;
            else if (errorCode != -1)
                return;

            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onDestroy() {
        // Drops this instance from the shared list before the activity is torn down.
        activeInstances.remove(this);
        // Closes the dialog of a load still running; its own dismiss then does nothing.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void setSelectedCurrency(String currency, int fromTo)
    {
        CurrencyConverterFragment fragment = currencyFragment;
        // A fromTo of 0 sets the source currency and any other value sets the target currency.
        // Rates are reloaded afterwards.
        fragment.currencyPicker.i0(true, false);
        if (fromTo == 0)
            fragment.fromCurrencyKey = currency;
        else
            fragment.toCurrencyKey = currency;
        fragment.loadRates();
    }

    @SuppressLint("StaticFieldLeak")
    public final class CurrencyLoadTask extends AsyncTask<Void, Void, Integer> {

        @Override
        public final Integer doInBackground(Void... voids) {
            try {
                try {
                    // Installs a 10 MiB HTTP cache in the app cache directory. If installing
                    // fails, the error is ignored and the load goes on without a cache.
                    HttpResponseCache.install(new File(CurrencyActivity.this.getCacheDir(), "tt_http_cache"), 10 * 1024 * 1024);
                }
                catch (Error | Exception e) {
                }

                int loadTryCount = 0;

                while (!Locale.getDefault().getLanguage().equals(AppConfig.getLanguage2(CurrencyActivity.this))) {
                    if (loadTryCount < 3)
                        loadTryCount++;
                    else  break;
                }

                // The login result is both stored in loadResult and returned to onPostExecute.
                loadResult = new LoginClient().login(CurrencyActivity.this);

                return loadResult;
            }
            catch (Exception e) {
                // Any exception from the load is reported as -2, which showError turns into the
                // internet error toast.
                return -2;
            }
        }

        @Override
        public final void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The dialog is dismissed whatever the result; a failed login shows its error.
            progressDialog.dismiss();
            // Runs on the main thread, so the toast can be shown directly.
            showError(CurrencyActivity.this, result);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Shown before doInBackground runs, so the user waits on the dialog until the result
            // arrives.
            progressDialog.show();
        }
    }
}
