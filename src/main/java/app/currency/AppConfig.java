/*
 * Keeps app-wide settings in static fields: the resolved locale, a user-agent string built once,
 * and the auth token. getLocale reads a stored language from PreferenceStore, falling back to the
 * device language. It narrows the result to a fixed set of supported languages and caches it. It
 * then pushes the locale into the JVM default and the app resources, and rebuilds the shared
 * formatters in FormatHolder. getLanguage2 and getNetworkType build on that state and on the
 * system connectivity service.
 */
package app.currency;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.Locale;

public final class AppConfig {

  /**
   * Null means not yet resolved; once set, getLocale returns it without touching preferences or
   * resources again.
   */
  public static Locale appLocale = null;
  public static String userAgent = "";
  public static String authToken;

  public static Locale getLocale(Context context) {
    if (appLocale != null) {
      return appLocale;
    }
    String storedLocale = PreferenceStore.getInstance(context)
                          .getString("storedLocale",
                                     context.getResources().getConfiguration().locale.getLanguage());

    // Only these seven codes are kept; for example, a stored "fr" becomes Locale.ENGLISH, while
    // "de" becomes a language-only locale with an empty country.
    if (storedLocale.equals("en") ||
        storedLocale.equals("de") ||
        storedLocale.equals("hu") ||
        storedLocale.equals("es") ||
        storedLocale.equals("sr") ||
        storedLocale.equals("pl") ||
        storedLocale.equals("ru")) {
      appLocale = new Locale(storedLocale);
    } else {
      appLocale = Locale.ENGLISH;
    }
    Locale.setDefault(appLocale);
    // appLocale is already assigned here, so the getLocale calls made inside initFormats return
    // the cached value instead of recursing.
    FormatHolder.initFormats(context);

    Configuration config = new Configuration(context.getResources().getConfiguration());
    config.locale = appLocale;
    context.getResources().updateConfiguration(config,
        context.getResources().getDisplayMetrics());
    return appLocale;
  }

  public static String getUserAgent(Context context) {
    // An empty string marks the agent as not yet built, so it is assembled once per process and
    // reused.
    if (AppConfig.userAgent.equals("")) {
      String appVer = "0.0";
      try {
        // If the package lookup fails, appVer keeps "0.0" and the agent is still built.
        appVer = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException ignored) {
      }
      AppConfig.userAgent =
          "CurrencyConverter/" + appVer
          + "/Android/" + Build.MANUFACTURER
          + "-" + Build.DEVICE
          + "-" + Build.PRODUCT
          + "-" + Build.MODEL
          + "/"
          + Build.VERSION.RELEASE;
    }
    return userAgent;
  }

  /**
   * Whenever getLocale resolved the locale itself, its language is already one of these codes or
   * "en", so the "en" fallback below only matters if appLocale was assigned from outside.
   */
  public static String getLanguage2(Context context) {
    String lang = getLocale(context).getLanguage();
    if (lang.equals("en") ||
        lang.equals("de") ||
        lang.equals("hu") ||
        lang.equals("es") ||
        lang.equals("sr") ||
        lang.equals("pl") ||
        lang.equals("ru")) {
      return lang;
    }
    return "en";
  }

  public static int getNetworkType(Context context) {
    ConnectivityManager conMngr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo availableNetworkInfo = conMngr.getActiveNetworkInfo();

    // -1 means no active network or background data is switched off; otherwise this is a
    // ConnectivityManager type constant such as TYPE_WIFI.
    int res = -1;
    if ((availableNetworkInfo != null) && conMngr.getBackgroundDataSetting()) {
      res = availableNetworkInfo.getType();
    }
    return res;
  }
}
