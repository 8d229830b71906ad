// Stand-in for play-services' BaseGmsClient: binds to the service for x() in Google Play services
// and wraps its binder with o(); a device without that service reports the connection failed.
package f3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class b_2 implements ServiceConnection {
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public final Context context;
    private final e3.c_2 connectionCallbacks;
    private final e3.i_2 onConnectionFailedListener;
    private IInterface service;

    protected b_2(Context context, Looper looper, int serviceId, e3.c_2 connectionCallbacks, e3.i_2 onConnectionFailedListener) {
        // looper and serviceId are ignored here, though BaseGmsClient uses them.
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
        this.onConnectionFailedListener = onConnectionFailedListener;
    }

    /** The minimum Google Play services version. */
    public abstract int f();

    /** Wraps the service's binder. */
    public abstract IInterface o(IBinder binder);

    /** The features the API needs. */
    public abstract c3.d_2[] r();

    /** The extras of the service request. */
    public abstract Bundle t();

    /** The service's interface descriptor. */
    public abstract String w();

    /** The action that starts the service. */
    public abstract String x();

    /** Whether the client logs its own telemetry. */
    public abstract boolean y();

    public void connect() {
        Intent intent = new Intent(x()).setPackage(GMS_PACKAGE);
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            onConnectionFailedListener.onConnectionFailed(d3.Status.API_NOT_CONNECTED);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = o(binder);
        if (service == null) {
            onConnectionFailedListener.onConnectionFailed(d3.Status.API_NOT_CONNECTED);
        } else {
            connectionCallbacks.onConnected(t());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the binder is dropped; BaseGmsClient also tells the connection callbacks that the
        // connection was suspended.
        service = null;
    }

    /** The connected service. */
    public IInterface v() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException("Not connected");
        }
        return service;
    }
}
