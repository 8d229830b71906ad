/*
 * One class filling three callback roles, with each method reading holder as a different type. a
 * sends telemetry data to a binder service as a one-way transaction, then completes the given task
 * with null. b passes a fetch result through unchanged unless it failed with a status exception,
 * which it maps by status code to a described failure, a fallback call, or the unchanged result.
 * zza_4 builds an f_2 from the context that holder supplies.
 */
package telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import b4.i_2;
import b4.l_2;

import e3.j_2;

import e5.f_2;
import e5.k_2;

import f3.q_2;

import k5.v_2;

import p3.m_2;

public final class AppSetIdCallback implements j_2, v_2, l2.a_2, b4.a_2 {
  /**
   * Cast to q_2 in a, to m_2 in b and to v_2 in zza_4, so an instance suits only the method
   * matching its holder's type.
   */
  public Object holder;

  public AppSetIdCallback(Object holder)
  {
    this.holder=holder;
  }

  public AppSetIdCallback() {}

  @Override
  public void a(Object context, Object value) throws RemoteException {
    q_2 telemetryData=(q_2)holder;
    f3.b_2 client = (TelemetryServiceClient) context;
    b4.j_2 taskCompletionSource = (b4.j_2) value;
    q3.a_2 serviceStub = (TelemetryService) client.v();
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(serviceStub.i);
    // The parcel carries a flag first: 0 when there is no data, or 1 followed by the data's own
    // parcel form.
    if (telemetryData == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      telemetryData.writeToParcel(parcel, 0);
    }
    try {
      // A one-way call gets no reply, hence the null reply parcel; the finally block recycles the
      // request parcel even if transact throws.
      serviceStub.h.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
    } finally {
      parcel.recycle();
    }
    taskCompletionSource.b(null);
  }

  @Override
  public Object b(i_2 fetchResult) {
    m_2 appSetIdProvider=(m_2)holder;
    if (fetchResult.m() || fetchResult.k()) {
      return fetchResult;
    }
    Exception exception = fetchResult.i();
    if ((exception instanceof d3.b_2)) {
      int statusCode = ((d3.b_2)exception).h.i;
      // For example, 43000 becomes an internal-error failure, 15 becomes a timeout failure, and
      // any other status, such as 8, returns the result unchanged.
      if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
        Exception failure;
        if (statusCode == 43000) {
          failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
        } else if (statusCode == 15) {
          failure = new Exception("The operation to get app set ID timed out. Please try again later.");
        } else {
          return fetchResult;
        }
        return l_2.c(failure);
      }
      // Status codes 43001, 43002, 43003 and 17 are retried through the fallback client.
      return appSetIdProvider.b.a();
    }
    return fetchResult;

  }

  @Override
  public Object zza_4() {
    v_2 clientProvider = (v_2) holder;
    Context context = ((k_2)clientProvider).a();
    return new f_2(context);
  }

}
