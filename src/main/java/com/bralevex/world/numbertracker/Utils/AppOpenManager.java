/*
 * Loads and shows a full-screen app-open ad, keeping currentActivity current through activity
 * lifecycle callbacks. onStart, bound to ON_START, tries to show the cached ad. loadAd sends a
 * request either through the i80.b executor or through a remote manager. A successful load caches
 * the ad and its time, and only the first load shows it at once. After the c_2 callback's b fires,
 * the ad is dropped and reloaded. On that path, or on a load failure, a set AdManager.adsLoaded
 * flag is cleared and targetIntent is started.
 */
package com.bralevex.world.numbertracker.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.r_2;

import app.ads.AdManager;

import f3.m_2;

import g2.j_2;

import i2.a_2;
import i2.b_2;

import java.util.Date;

import k.c_2;

import n2.c4_2;
import n2.f2_2;
import n2.f_2;
import n2.j0_2;
import n2.l_2;
import n2.n;
import n2.o_2;
import n2.v3_2;
import n2.w3_2;

import n3.c00;
import n3.hq;
import n3.i80;
import n3.ol;
import n3.r80;
import n3.rr;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

/**
 * Static, so it is shared by every instance and read afresh on each loadAd call.
 */
public static String adUnitId;

public a_2.a_3 loadCallback;
public Activity currentActivity;
public a_2 appOpenAd = null;
public boolean isShowingAd = false;
public long loadTime = 0;
/**
 * True until the first successful load has shown its ad; later loads only refill the cache.
 */
public boolean shouldShowOnLoad = true;
public Intent targetIntent;

public AppOpenManager(Activity activity, Intent intent) {
this.currentActivity = activity;
this.targetIntent = intent;
activity.getApplication().registerActivityLifecycleCallbacks(this);
r_2.p.m.a(this);
}

public final void loadAd() {


// A cached, unexpired ad makes a new load unnecessary.
if (isAdAvailable()) {
return;
}

loadCallback = new
a_2.a_3() {
@Override
public final void f(Object loaded) {

appOpenAd = (a_2) loaded;
// Timestamp that isAdAvailable compares against for the four-hour expiry.
loadTime = (new Date()).getTime();

if (shouldShowOnLoad) {
showAdIfAvailable();
shouldShowOnLoad = false;
}
}

@Override
public final void c(j_2 loadAdError) {

// On a failed load, the flag decides whether to move straight on to targetIntent. Clearing it
// first keeps the intent from being started twice.
if (AdManager.adsLoaded) {
AdManager.adsLoaded = false;
currentActivity.startActivity(targetIntent);
}
}
};

g2.e_2 request = new g2.e_2(new g2.e_2.a_2());
Activity activity = currentActivity;
String unitId = adUnitId;
a_2.a_3 callback = loadCallback;
m_2.i(activity, "Context cannot be null.");
m_2.i(unitId, "adUnitId cannot be null.");
m_2.d("#008 Must be called on the main UI thread.");
hq.c(activity);
// When both flags read true, the load runs on i80.b and the method returns early; otherwise it
// continues synchronously below.
if ((Boolean) rr.d.e()) {
if ((Boolean) o_2.d.c.a(hq.E7)) {
// load on a background executor
i80.b.execute(new b_2(activity, unitId, request, callback));
Log.v("App_______", "" + AppOpenManager.adUnitId);
return;
}
}
f2_2 requestData = request.a;
c00 adapterCreator = new c00();
v3_2 requestFactory = v3_2.a;
try {
w3_2 sizeInfo = w3_2.c();
l_2 clientApi = n.f.b;
j0_2 remoteManager = (j0_2) new f_2(clientApi, activity, sizeInfo, unitId, adapterCreator).d(activity, false);
c4_2 config = new c4_2(1);
// If d returns null, nothing is sent and neither callback fires.
if (remoteManager != null) {
remoteManager.T2(config);
remoteManager.m3(new ol(callback, unitId));
remoteManager.s4(requestFactory.a(activity, requestData));
}
} catch (RemoteException e) {
r80.i("#007 Could not call remote method.", e);
}

Log.v("App_______", "" + AppOpenManager.adUnitId);
}

public final boolean isAdAvailable() {
// an ad stays usable for four hours after loading
return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
}

public final void showAdIfAvailable() {

// isShowingAd blocks a second show while one is up; when no ad can be shown, a load starts
// instead.
if (!isShowingAd && isAdAvailable()) {
Log.d("AppOpenManager", "Will show ad.");
c_2 fullScreenContentCallback =
new c_2() {
@Override
public final void b() {

// Dropping the used ad before loadAd matters: otherwise isAdAvailable would still report it and
// the reload would return early.
appOpenAd = null;
isShowingAd = false;
loadAd();
if (AdManager.adsLoaded) {
AdManager.adsLoaded = false;
currentActivity.startActivity(targetIntent);
}
}

@Override
public final void g() {
isShowingAd = true;
}

@Override
public final void d() {

}
};
appOpenAd.a(fullScreenContentCallback);
appOpenAd.b(currentActivity);

} else {
Log.d("AppOpenManager", "Can not show ad.");
loadAd();
}
}

@Override
public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

}

@Override
public final void onActivityStarted(Activity activity) {
currentActivity = activity;
}

@Override
public final void onActivityResumed(Activity activity) {
currentActivity = activity;
}

@Override
public final void onActivityStopped(Activity activity) {

}

@Override
public final void onActivityPaused(Activity activity) {

}

@Override
public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

}

@Override
public final void onActivityDestroyed(Activity activity) {
// Cleared on any destroy; the next started or resumed activity fills it again.
currentActivity = null;
}

@OnLifecycleEvent(Lifecycle.Event.ON_START)
public void onStart() {
showAdIfAvailable();
Log.d("AppOpenManager", "onStart");

}
}
