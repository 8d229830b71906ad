/*
 * Listens for connectivity broadcasts and checks the NetworkInfo extra against the current network
 * type from AppConfig. When a listener is attached and the state is CONNECTED or DISCONNECTED, the
 * inner branch is reached, but it sends no notification. Any exception during handling is
 * swallowed.
 */
package app.currency;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import currency.callback.ConverterCallback;

public final class NetworkChangeReceiver extends BroadcastReceiver {

  /**
   * Assigned by the owner after construction; while null, the inner branch is skipped.
   */
  public ConverterCallback listener = null;

  public NetworkChangeReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      // If the broadcast lacks this extra, networkInfo is null and getState throws; the catch
      // below absorbs it.
      NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
      NetworkInfo.State stateName = networkInfo.getState();
      // Each getNetworkType call queries ConnectivityManager again, so the two checks may see
      // different states.
      if (AppConfig.getNetworkType(context) == ConnectivityManager.TYPE_WIFI
          || AppConfig.getNetworkType(context) == ConnectivityManager.TYPE_MOBILE
          || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
        if (listener != null
            && (stateName == NetworkInfo.State.DISCONNECTED || stateName == NetworkInfo.State.CONNECTED)) {
          // No notification is sent for this state change.
        }
      }
    } catch (Exception ignored) {
    }
  }
}
