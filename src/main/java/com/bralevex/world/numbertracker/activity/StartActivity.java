/*
 * Front screen that shows a native ad, prepares an interstitial, starts the permission flow from
 * the start button and asks for exit confirmation on Back. onCreate creates a shared e_2 once,
 * under a lock on d_2.class, and keeps the value it supplies as adsManager. onStart and onResume
 * then pass listeners through adsManager.a(). Permission results go from
 * onRequestPermissionsResult to t7.c_2.b with this activity as the callback; h receives a list of
 * permission names and may open an app-settings dialog. onActivityResult reports the outcome for
 * request code 123 in a toast.
 */
package com.bralevex.world.numbertracker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.m_2;

import app.ads.AdManager;
import app.listeners.DismissDialogClickListener;
import app.listeners.ExitDialogClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.PermissionClickListener;
import app.listeners.ResolutionFailureListener;
import app.listeners.ResolutionSuccessListener;

import com.google.android.material.button.MaterialButton;
import com.bralevex.world.numbertracker.R;

import e.h_2;

import e5.b_2;
import e5.d_2;
import e5.e_2;
import e5.i_2;

import java.util.List;
import java.util.Objects;

import n5.o_2;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

public class StartActivity extends h_2 implements t7.c_2.a_2 {
    public LocationManager locationManager;
    public b_2 adsManager;
    /**
     * Seven permissions. When h finds no match in its own list, it falls back to scanning all
     * seven.
     */
    public String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.CAMERA};
    public MaterialButton startButton;
    public TextView policyText;
    public AdManager adManager;

    /**
     * Opens the settings dialog when helper.d returns false for any name in list. Failing that, it
     * opens the dialog when d returns true for any of the seven in permissions; otherwise it
     * returns. For example, if list is [CAMERA] and d(CAMERA) is false, the dialog opens without
     * the second scan.
     */
    @Override
    public final void h(List list) {
        u7.e_2<? extends Activity> helper = u7.e_2.c(this);

        boolean permanentlyDenied = false;
        for (Object permission : list) {

            if (!helper.d((String) permission)) {
                permanentlyDenied = true;
                break;
            }
        }
        if (!permanentlyDenied) {
            String[] allPermissions = permissions;
            u7.e_2<? extends Activity> requester = u7.e_2.c(this);
            int i = 0;
            boolean rationaleNeeded = false;
            while (i < allPermissions.length) {
                if (requester.d(allPermissions[i++])) {
                    rationaleNeeded = true;
                    break;
                }
            }
            if (!rationaleNeeded) {
                return;
            }
        }
        // TextUtils.isEmpty(null) is true, so each of these four strings always comes from
        // resources.
        String rationale = TextUtils.isEmpty(null) ? getString(R.string.rationale_ask_again) : null;
        String title = TextUtils.isEmpty(null) ? getString(R.string.title_settings_dialog) : null;
        String positiveText = TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null;
        String negativeText = TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null;
        t7.b_2 settingsDialog = new t7.b_2(this, rationale, title, positiveText, negativeText, 16061);
        Intent intent = new Intent(settingsDialog.p, AppSettingsDialogHolderActivity.class);
        intent.putExtra("extra_app_settings", settingsDialog);
        Object host = settingsDialog.o;
        // The host type decides which startActivityForResult is used; a host of any other type
        // launches nothing.
        if (host instanceof Activity) {
            ((Activity) host).startActivityForResult(intent, settingsDialog.m);
        } else if (host instanceof m_2) {
            ((m_2) host).startActivityForResult(intent, settingsDialog.m);
        }
    }

    /**
     * Empty callback; nothing happens when it is invoked.
     */
    @Override
    public final void b() {
    }

    @Override
    public final void onBackPressed() {
        // Back opens a dialog instead of closing. YES goes to ExitDialogClickListener and NO goes
        // to the shared DismissDialogClickListener.
        n4.b_2 builder = new n4.b_2(this, R.style.AlertDialogTheme);
        AlertController.b_2 params = builder.a;
        params.d = "Exit?";
        params.f = "Thank you for using our app, please give us your suggestion and feedback.";
        builder.i("YES", new ExitDialogClickListener(this));
        builder.h("NO", DismissDialogClickListener.instance);
        builder.g();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x().a();
        setContentView(R.layout.activity_start);
        e_2 updateComponent;
        // The check and the creation both run under the d_2.class lock, so every caller gets the
        // single e_2 in d_2.h. The application context is used, and this activity only when that
        // context is null.
        synchronized (d_2.class) {
            if (d_2.h == null) {
                Context applicationContext = getApplicationContext();
                i_2 contextModule = new i_2(applicationContext == null ? this : applicationContext, 0);
                d_2.h = new e_2(contextModule);
            }
            updateComponent = d_2.h;
        }
        // Must be set here, because onStart and onResume dereference adsManager.
        this.adsManager = (b_2) updateComponent.b.zza_4();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        adManager = new AdManager(this);
        adManager.nativeKey = "first_a_native";
        adManager.nativeFallbackKey = "first_native";
        adManager.loadNativeAd(findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer), adManager.getAdId("first_a_native"));

        adManager.interstitialKey = "first_a_interstitial";
        adManager.interstitialFallbackKey = "first_interstitial";

        startButton = findViewById(R.id.cv_start);
        policyText = findViewById(R.id.tv_policy);

        startButton.setOnClickListener(new PermissionClickListener(this));

        policyText.setOnClickListener(new MultiActionClickListener(this, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();

        o_2 client = adsManager.a();
        Objects.requireNonNull(client);

        client.a(n5.d_2.a, new ResolutionFailureListener(this));
        // The interstitial loads only when showIntervalCount is even, for example 0 or 2 but not
        // 1.
        if (adManager.showIntervalCount % 2 == 0) {
            adManager.loadInterstitial(adManager.getAdId("first_a_interstitial"));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        o_2 client = adsManager.a();
        Objects.requireNonNull(client);

        client.a(n5.d_2.a, new ResolutionSuccessListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 123 is handled; any other request code reaches just the super call.
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        // Hands the permission results to t7.c_2.b, with this activity as the callback.
        t7.c_2.b(requestCode, permissionNames, grantResults, this);
    }
}
