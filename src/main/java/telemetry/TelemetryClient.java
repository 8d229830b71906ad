/*
 * Client for the "ClientTelemetry.API" API, whose descriptor is built once in the static block
 * with TelemetryClientFactory. sendTelemetry wraps the data in an AppSetIdCallback, whose a writes
 * it to the service, and hands the built call to the inherited c with 2.
 */
package telemetry;

import android.content.Context;

import b4.i_2;

import e3.k_2;

import f3.q_2;
import f3.r_2;

public final class TelemetryClient extends d3.c_2<r_2> {
  public static final d3.a_2<r_2> API;
  public static final TelemetryClientFactory clientFactory;

  static {
    d3.a_2.f_2 abstractClientBuilder = new d3.a_2.f_2<>();
    clientFactory = new TelemetryClientFactory();
    API = new d3.a_2<>("ClientTelemetry.API", clientFactory, abstractClientBuilder);
  }

  public TelemetryClient(Context context) {
    super(context, API, r_2.c, d3.c_2.a_2.b);
  }

  public final i_2<Void> sendTelemetry(q_2 telemetryData) {
    k_2.a_2 builder=new k_2.a_2<>();
    builder.c=new c3.d_2[]{q3.d_2.a};
    builder.b=false;
    builder.a=new AppSetIdCallback(telemetryData);
    return c(2, builder.a());
  }

}
