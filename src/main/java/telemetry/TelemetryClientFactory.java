/*
 * Plugs into the client builder base class: its method a builds a new TelemetryServiceClient on
 * each call from the context, looper, settings, options and both connection callbacks.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import e3.c_2;
import e3.i_2;

import f3.r_2;

/**
 * Builds the client of the telemetry API: a TelemetryServiceClient with the given options.
 */
public final class TelemetryClientFactory extends d3.a_2.AbstractClientBuilder<TelemetryServiceClient, r_2> {
  @Override
  public TelemetryServiceClient a(Context context, Looper looper, f3.c_2 clientSettings, r_2 telemetryOptions, c_2 connectionCallbacks, i_2 onConnectionFailedListener) {
    return new TelemetryServiceClient(context, looper, clientSettings, telemetryOptions, connectionCallbacks, onConnectionFailedListener);
  }
}
