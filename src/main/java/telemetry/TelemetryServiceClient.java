/*
 * Binder client for the telemetry service interface. w gives the interface descriptor, x the start
 * action string, and o turns a connected IBinder into a TelemetryService. t packs the options' api
 * string into a Bundle. The 270 given to the superclass and the values returned by f, r and y are
 * constants.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import e3.i_2;

import f3.f_2;
import f3.r_2;

import java.util.Objects;

public final class TelemetryServiceClient extends f_2 {
  /**
   * Read by t, which requires it to be non-null.
   */
  public final r_2 telemetryOptions;

  public TelemetryServiceClient(Context context, Looper looper, f3.c_2 clientSettings, r_2 telemetryOptions, e3.c_2 connectionCallbacks, i_2 onConnectionFailedListener) {
    super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
    this.telemetryOptions = telemetryOptions;
  }

  @Override
  public final int f() {
    return 203400000;
  }

  @Override
  public final IInterface o(IBinder iBinder) {
    TelemetryService telemetryService;
    if (iBinder == null) {
      telemetryService = null;
    } else {
      // queryLocalInterface yields a local object only when the service lives in this process;
      // otherwise the binder is wrapped in a new TelemetryService proxy. A null binder gives null.
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
      if (queryLocalInterface instanceof TelemetryService) {
        telemetryService = (TelemetryService) queryLocalInterface;
      } else {
        telemetryService = new TelemetryService(iBinder);
      }
    }
        return telemetryService;
  }

  @Override
  public final String w() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final String x() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final c3.d_2[] r() {
    return q3.d_2.b;
  }

  @Override
  public final Bundle t() {
    r_2 telemetryOptions = this.telemetryOptions;
    Objects.requireNonNull(telemetryOptions);
    Bundle bundle = new Bundle();
    String api = telemetryOptions.b;
    // The api key is added only when it is set, so the bundle may be empty.
    if (api != null) {
      bundle.putString("api", api);
    }
    return bundle;

  }

  @Override
  public final boolean y() {
    return true;
  }
}
