/*
 * Entry screen that starts a remote config fetch when a network is available, or shows a snackbar
 * with a RELOAD action when it is not. With a network, it builds settings with builder field a set
 * to 0L and applies them through d_2 and l_2.b. It then reads the stored minimum fetch interval,
 * with a_2.i as the default. Next it chains the fetch handler's task through g_2 and c_2. The
 * chain ends in FetchResultCallback, which receives this activity, the config and the AdManager.
 */
package com.bralevex.world.numbertracker.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.AdManager;
import app.listeners.ActionClickListener;
import app.listeners.FetchResultCallback;
import app.listeners.NoOpCallback;

import b4.l_2;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.internal.a_2;
import com.bralevex.world.numbertracker.R;

import e.h_2;

import e6.c_2;
import e6.d_2;
import e6.e_2;
import e6.j_2;
import e6.n;

import f5.n2_2;

import f6.g_2;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends h_2 {
    public CoordinatorLayout coordinatorLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        n2_2.a(this, NoOpCallback.instance);
        coordinatorLayout = findViewById(R.id.coordinator);
        AdManager adManager = new AdManager(this);

        if (AdManager.isNetworkAvailable(getApplicationContext())) {
            p5.b_2 firebase = p5.b_2.b();
            firebase.a();
            e_2 remoteConfig = ((n) firebase.d.b(n.class)).c();
            j_2.a_2 settingsBuilder = new j_2.a_2();
            settingsBuilder.a = 0L;
            j_2 settings = new j_2(settingsBuilder);
            l_2.b(remoteConfig.b, new d_2(remoteConfig, settings));
            a_2 fetchHandler = remoteConfig.e;
            // Read from the handler's stored values under minimum_fetch_interval_in_seconds. If
            // none is stored, a_2.i is used.
            long intervalSeconds = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", a_2.i);
            fetchHandler.e.b().h(fetchHandler.c, new g_2(fetchHandler, intervalSeconds)).n().o(remoteConfig.b, new c_2(remoteConfig)).b(this, new FetchResultCallback(this, remoteConfig, adManager));
        } else {
            Snackbar snackbar = Snackbar.k(coordinatorLayout, "No Internet Connection!");
            snackbar.l("RELOAD", new ActionClickListener(this, 0));
            snackbar.m();
        }
    }

    @Override
    public final void onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the same task, not just the
        // splash.
        finishAffinity();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
