/*
 * A binder proxy whose base class receives the remote binder together with the
 * IClientTelemetryService descriptor string.
 */
package telemetry;

import android.os.IBinder;

/**
 * Proxy of the client telemetry service: calls are written to its binder under the service's
 * interface descriptor.
 */
public final class TelemetryService extends q3.a_2 {
  public TelemetryService(IBinder remote) {
    super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
  }
}
