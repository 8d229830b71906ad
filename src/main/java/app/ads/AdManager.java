/*
 * Loads banner, interstitial and native ads into one activity's views, and retries a failed load
 * with a fallback ad unit id kept in a private "ad_id" preferences file. The interstitial that
 * loadInterstitial obtains is stored in interstitialAd. launchIntentWithAd and
 * launchIntentWithAdInterval call showProgressDialog and then post DelayedLaunchTask or
 * DelayedCountedLaunchTask one second later, so an interstitial is shown only if its load has
 * finished by then. The two launch counters live in the activity's own preferences and are written
 * back after every launch, so the ad cadence carries over to later runs. Static helpers map
 * compass degrees, circle codes and operator letters to display text and report Wi-Fi or mobile
 * connectivity.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c0.h_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralevex.world.numbertracker.R;

import e.w;

import g2.g_2;
import g2.i_2;
import g2.j_2;

import n2.n3_2;

import n3.r80;
import n3.u20;

public final class AdManager {

    public static boolean adsLoaded = false;
    public Activity activity;
    /**
     * Both counters are read from and saved to the activity's own preferences; launchCount drives
     * launchIntentWithAd and showIntervalCount drives launchIntentWithAdInterval.
     */
    public int launchCount;
    public int showIntervalCount;
    /**
     * Preference keys for the primary and fallback ad unit ids in the "ad_id" file; the load
     * methods resolve them through getAdId only when a load fails.
     */
    public String bannerKey;
    public String bannerFallbackKey;
    public String interstitialKey;
    public String interstitialFallbackKey;
    public String nativeKey;
    public String nativeFallbackKey;
    /**
     * Holds the last interstitial that loaded, or null before any load succeeds or after a failed
     * load; the delayed launch tasks read it when they run.
     */
    public q2.a_2 interstitialAd;
    /**
     * Set by showProgressDialog and dismissed by the delayed launch tasks, which dereference it
     * without a null check.
     */
    public ProgressDialog progressDialog;

    public AdManager(Activity activity) {
        this.activity = activity;

        // With these defaults the first launchIntentWithAd call (count 0) takes the ad path, while
        // launchIntentWithAdInterval starts at 1 and so first takes it on the numOfLaunchBtwAds-th
        // call.
        this.showIntervalCount = activity.getPreferences(Context.MODE_PRIVATE).getInt("showIntervalCount", 1);
        this.launchCount = this.activity.getPreferences(Context.MODE_PRIVATE).getInt("launchCount", 0);
    }

    public final void loadBanner(final RelativeLayout relativeLayout, final String adUnitId) {
        final i_2 adView = new g_2(this.activity);

        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width in dp: 1080 px at density 3.0 gives 360.
        int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // Adaptive banner size: height follows the width, capped at 15% of the screen height (50..90 dp)
        Context context = this.activity;
        Resources resources;
        DisplayMetrics screenMetrics;
        int screenHeight;
        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources()) != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            // -1 marks an unknown screen height, used when the context, its resources, display
            // metrics or configuration is missing.
            screenHeight = -1;
        }
        g2.f_2 aDSize;
        if (screenHeight == -1) {
            // With no known height, the static field q of g2.f_2 is used instead of a computed
            // size.
            aDSize = g2.f_2.q;
        } else {
            // For a screen 360 dp wide and 800 dp tall: maxHeight = min(90, round(120)) = 90; 360
            // is not over 432, so height = round(360 / 320 * 50) = 56, which the clamp leaves at
            // 56.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Bands are tested widest first, and widths between 633 and 655 or between 433 and 526
            // get the fixed heights 81 and 68. A 700 dp width gives round(700 / 728 * 90) = 87.
            if (widthDp > 655) {
                height = Math.round(widthDp / 728.0F * 90.0F);
            } else if (widthDp > 632) {
                height = 81;
            } else if (widthDp > 526) {
                height = Math.round(widthDp / 468.0F * 60.0F);
            } else if (widthDp > 432) {
                height = 68;
            } else {
                height = Math.round(widthDp / 320.0F * 50.0F);
            }
            // The floor of 50 is applied after the cap, so it wins when 15% of the screen is
            // smaller: a screen 300 dp tall caps at 45 but still gets 50.
            aDSize = new g2.f_2(widthDp, Math.max(Math.min(height, maxHeight), 50));
        }
        aDSize.d = true;

        adView.setAdSize(aDSize);
        adView.setAdUnitId(adUnitId);

        adView.setAdListener(new g2.c_2() {
            // matches treats the stored primary id as a regular expression. Only a failure of the
            // primary id retries, and only with another id; a failing fallback id ends here.
            @Override
            public final void c(j_2 adError) {
                // Check if the Banner's ID matches any in the Preference
                if (adUnitId.matches(getAdId(bannerKey)) && !adUnitId.equals(getAdId(bannerFallbackKey))) {
                    // Load the Fallback Ad ID
                    loadBanner(relativeLayout, getAdId(bannerFallbackKey));
                }

            }
        });

        // The view joins the layout before its request is sent; a fallback retry adds a second
        // view to the same layout and leaves this one in place.
        relativeLayout.addView(adView);

        adView.a(new g2.e_2(new g2.e_2.a_2()));
    }

    public final void loadInterstitial(final String adUnitId) {
        g2.e_2 adRequest = new g2.e_2(new g2.e_2.a_2());
        q2.a_2.a(this.activity, adUnitId, adRequest, new q2.b_2() {
            @Override
            public final void c(j_2 adError) {
                // Cleared so that a delayed launch task finds no interstitial after a failed load.
                // The fallback retry follows the same rule as in loadBanner.
                interstitialAd = null;
                // Check if the Interstitials's ID matches any in the Preference
                if (adUnitId.matches(getAdId(interstitialKey)) && !adUnitId.equals(getAdId(interstitialFallbackKey))) {
                    // Load the Fallback Ad ID
                    loadInterstitial(getAdId(interstitialFallbackKey));
                }
            }

            @Override
            public final void f(Object obj) {
                // A newly loaded ad replaces any earlier one; AdEventCallback overrides its four
                // callbacks with empty bodies, so show and dismiss events change nothing here.
                q2.a_2 interstitialAd = (q2.a_2) obj;
                AdManager.this.interstitialAd = interstitialAd;
                interstitialAd.b(new AdEventCallback());
            }
        });
    }

    @SuppressLint("InflateParams")
    public final void loadNativeAd(final FrameLayout frameLayout, final ShimmerFrameLayout shimmerFrameLayout, final String adUnitId) {
        g2.d_2.a_2 builder = new g2.d_2.a_2(this.activity, adUnitId);
        // The callback only keeps this manager, the container and the shimmer layout.
        NativeAdCallback nativeAdCallback = new NativeAdCallback(this, frameLayout, shimmerFrameLayout);
        // If registering a listener throws RemoteException, the error is logged and the load still
        // goes ahead without that listener.
        try {
            builder.b.M3(new u20(nativeAdCallback));
        } catch (RemoteException e) {
            r80.h("Failed to add google native ad listener", e);
        }
        // Uses the same fallback rule as loadBanner and retries into the same container and
        // shimmer layout.
        g2.c_2 adListener = new g2.c_2() {
            @Override
            public final void c(j_2 adError) {
                // Check if the Native's ID matches any in the Preference
                if (adUnitId.matches(getAdId(nativeKey)) && !adUnitId.equals(getAdId(nativeFallbackKey))) {
                    // Load the Fallback Ad ID
                    loadNativeAd(frameLayout, shimmerFrameLayout, getAdId(nativeFallbackKey));
                }
            }
        };
        try {
            builder.b.U2(new n3_2(adListener));
        } catch (RemoteException e) {
            r80.h("Failed to set AdListener.", e);
        }
        builder.b(new u2.c_2.a_2().a());
        builder.a().a(new g2.e_2(new g2.e_2.a_2()));
    }

    /**
     * The TextView shows the title on one line in white 16 sp text with the bundled font and is
     * attached last, after the bar's title and background have been set.
     */
    public final void setupToolbar(e.a_2 actionBar, String title) {
        TextView appNameTextView = new TextView(this.activity);
        appNameTextView.setSingleLine(true);
        appNameTextView.setText(title);
        appNameTextView.setTextSize(16);
        appNameTextView.setTextColor(Color.WHITE);
        appNameTextView.setTypeface(h_2.a(this.activity, R.font.poppins_medium));
        appNameTextView.setIncludeFontPadding(false);

        // The action bar must be a w instance, or this cast throws ClassCastException.
        w windowActionBar = (w) actionBar;

        windowActionBar.e.setTitle(title);
        windowActionBar.e.m(ActionBar.DISPLAY_SHOW_CUSTOM);

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#0A113C"));
        windowActionBar.d_4.setPrimaryBackground(colorDrawable);

        windowActionBar.e.j();

        actionBar.b(true);

        windowActionBar.e.r(appNameTextView);
    }

    public final void showLocationDialog() {
        n4.b_2 builder = new n4.b_2(this.activity, R.style.AlertDialogTheme);
        builder.a.k = false;
        builder.a.f = "Location is disabled. Would you like to enable it?";
        // This is the only button the code adds; it opens the system location settings through
        // LocationSettingsListener.
        builder.i("ENABLE", new LocationSettingsListener(this));
        builder.g();
    }

    /**
     * The "ad_id" file is separate from the activity preferences that hold the launch counters;
     * apply saves the value without waiting for the write to finish.
     */
    public final void saveAdId(String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences.Editor edit = this.activity.getSharedPreferences("ad_id", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public final String getAdId(String key) {
        Log.d("Utils", "Get:" + key);
        // A missing key yields "1". The load callbacks use the stored primary id as a regular
        // expression, so when no primary id is stored, only the id "1" counts as primary.
        return this.activity.getSharedPreferences("ad_id", Context.MODE_PRIVATE).getString(key, "1");
    }

    // Every second launch shows a progress dialog, then starts the intent and the interstitial after a second
    public final void launchIntentWithAd(Intent intent) {
        // Since launchCount starts at 0, the first, third, fifth and later odd-numbered calls take
        // the ad path.
        if (this.launchCount % 2 == 0) {
            showProgressDialog();

            // The task runs one second later on the thread whose Looper backs this Handler; by
            // then the counter below has already been incremented and saved.
            new Handler().postDelayed(new DelayedLaunchTask(this, intent), 1000);
        } else {
            this.activity.startActivity(intent);
        }
        this.launchCount++;
        SharedPreferences.Editor edit = this.activity.getPreferences(Context.MODE_PRIVATE).edit();
        edit.putInt("launchCount", this.launchCount);
        edit.apply();
    }

    public final void launchIntentWithAdInterval(int numOfLaunchBtwAds, Intent intent) {
        // numOfLaunchBtwAds must not be zero, or the modulo throws ArithmeticException. With an
        // interval of 3 and the default start of 1, calls 3, 6, 9 and so on take the ad path.
        if (this.showIntervalCount % numOfLaunchBtwAds == 0) {
            showProgressDialog();

            new Handler().postDelayed(new DelayedCountedLaunchTask(this, intent), 1000);
        } else {
            this.activity.startActivity(intent);
        }
        this.showIntervalCount++;
        SharedPreferences.Editor edit = this.activity.getPreferences(Context.MODE_PRIVATE).edit();
        edit.putInt("showIntervalCount", this.showIntervalCount);
        edit.apply();
    }

    public final void showProgressDialog() {
        // Each call builds a new dialog and overwrites the field, so a delayed task can only
        // dismiss the latest dialog.
        progressDialog = new ProgressDialog(this.activity, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static String getCompassDirection(float degrees) {
        // Checks run in order and the first match wins, so overlapping one-degree bounds go to the
        // earlier sector: 22.5 gives N, 67.5 gives NE, 300 gives NW, and negative values give N.
        if (degrees < 23.0f || degrees > 337.0f) {
            return "N";
        }
        if (degrees > 22.0f && degrees < 68.0f) {
            return "NE";
        }
        if (degrees > 67.0f && degrees < 113.0f) {
            return "E";
        }
        if (degrees > 112.0f && degrees < 158.0f) {
            return "SE";
        }
        if (degrees > 157.0f && degrees < 203.0f) {
            return "S";
        }
        if (degrees > 202.0f && degrees < 248.0f) {
            return "SW";
        }
        if (!(degrees <= 247.0f) && !(degrees >= 293.0f)) {
            return "W";
        }
        if (!(degrees <= 292.0f) && !(degrees >= 338.0f)) {
            return "NW";
        }
        return "";
    }

    public static String getTelecomCircle(String circle) {
        // Any code not listed, including the empty string, maps to "India"; a null argument throws
        // NullPointerException at the first equals call.
        if (circle.equals("AP")) {
            return "ANDHRA PRADESH";
        } else if (circle.equals("AS")) {
            return "ASSAM";
        } else if (circle.equals("BR")) {
            return "BIHAR & JHARKHAND";
        } else if (circle.equals("CH")) {
            return "CHENNAI";
        } else if (circle.equals("DL")) {
            return "DELHI";
        } else if (circle.equals("GJ")) {
            return "GUJRAT";
        } else if (circle.equals("HP")) {
            return "HIMACHAL PRADESH";
        } else if (circle.equals("HR")) {
            return "HARYANA";
        } else if (circle.equals("JK")) {
            return "JAMMU & KASHMIR";
        } else if (circle.equals("KL")) {
            return "KERALA";
        } else if (circle.equals("KN")) {
            return "KARNATAKA";
        } else if (circle.equals("KO")) {
            return "KOLKATA";
        } else if (circle.equals("MH")) {
            return "MAHARASHTRA";
        } else if (circle.equals("MP")) {
            return "MADHYA PRADESH & CHHATTISGARH";
        } else if (circle.equals("MU")) {
            return "MUMBAI";
        } else if (circle.equals("NE")) {
            return "NORTH EAST";
        } else if (circle.equals("OR")) {
            return "ORISSA";
        } else if (circle.equals("PB")) {
            return "PUNJAB";
        } else if (circle.equals("RJ")) {
            return "RAJASTHAN";
        } else if (circle.equals("TN")) {
            return "TAMILNADU";
        } else if (circle.equals("UE")) {
            return "UTTAR PRADESH(EAST)";
        } else if (circle.equals("UW")) {
            return "UTTAR PRADESH(WEST) & UTTARAKHAND";
        } else if (circle.equals("WB")) {
            return "WEST BENGAL & ANDAMAN NIKOBAR";
        } else {
            return "India";
        }
    }

    public static String getOperatorName(String operatorLetter) {
        // Any letter not listed, lowercase letters included, falls through to the landline label;
        // "-" is the only non-letter with a label of its own.
        if (operatorLetter.equals("A")) {
            return "AIRTEL";
        } else if (operatorLetter.equals("B")) {
            return "BSNL";
        } else if (operatorLetter.equals("C")) {
            return "AIRCEL LTD";
        } else if (operatorLetter.equals("D")) {
            return "VIDEOCON TELECOM";
        } else if (operatorLetter.equals("E")) {
            return "ETISALAT";
        } else if (operatorLetter.equals("I")) {
            return "IDEA";
        } else if (operatorLetter.equals("L")) {
            return "LOOP TELECOM LTD";
        } else if (operatorLetter.equals("M")) {
            return "MTNL (DOLPHIN)";
        } else if (operatorLetter.equals("Q")) {
            return "S. TEL LIMITED";
        } else if (operatorLetter.equals("R")) {
            return "RELIANCE TELECOM PVT. LTD";
        } else if (operatorLetter.equals("S")) {
            return "SPICE COMMUNICATIONS";
        } else if (operatorLetter.equals("T")) {
            return "TATA TELESERVICES";
        } else if (operatorLetter.equals("U")) {
            return "UNITECH WIRELESS";
        } else if (operatorLetter.equals("V")) {
            return "VODAFONE";
        } else if (operatorLetter.equals("Y")) {
            return "SISTEMA SHYAM TELESERVICES";
        } else if (operatorLetter.equals("-")) {
            return "Not Allotted";
        } else {
            return "LANDSLINE NUMBER";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // Only Wi-Fi and mobile connections count, so a device connected through any other network
        // type gets false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return (wifiNetInfo != null && wifiNetInfo.isConnected()) || (mobNetInfo != null && mobNetInfo.isConnected());
    }
}
