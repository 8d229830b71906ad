package rates;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStatus {

  private NetworkStatus() {
  }

  /**
   * True when the active network is connected.
   */
  public static boolean isAvailable(Context context) {
    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivity == null ? null : connectivity.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }
}
