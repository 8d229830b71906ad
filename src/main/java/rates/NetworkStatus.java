/*
 * A static-only wrapper that hands the connectivity check to AdManager.isNetworkAvailable.
 */
package rates;

import android.content.Context;

import app.ads.AdManager;

public final class NetworkStatus {

  /**
   * Blocks instancing.
   */
  private NetworkStatus() {
  }

  /**
   * True when Wi-Fi or mobile data is connected.
   */
  public static boolean isAvailable(Context context) {
    return AdManager.isNetworkAvailable(context);
  }
}
