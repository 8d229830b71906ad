/*
 * Robolectric tests of the telemetry client and of AppSetIdCallback. The first test registers a
 * fake Binder for the telemetry service intent, sends one telemetry record and idles the main
 * looper so the binding completes. It then checks the transaction the client wrote, field by
 * field. The second test feeds failed tasks with chosen status codes through the callback. It
 * checks which codes are answered by the fallback, which become new messages and which pass the
 * original error through.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    @Test
    public void sendTelemetryWritesTheDataToTheServiceBinderAndCompletesTheTask() {
        List<Object> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws if the client wrote a different interface descriptor, so the reads below
                // only happen for the expected service.
                data.enforceInterface(DESCRIPTOR);
                received.addAll(Arrays.asList(code, flags, data.readInt(), data.readInt(), data.createStringArrayList()));
                return true;
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms");
        // Any bindService with this intent connects to the fake binder above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.google.android.gms", "Telemetry"), service);

        b4.i_2<Void> task = new TelemetryClient(app).sendTelemetry(new f3.q_2(3, Arrays.asList("getAppSetIdInfo")));
        // The service connection reaches the client through the main looper, so the transaction is
        // made only during this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.m());
        // Code 1 and FLAG_ONEWAY show a one-way call, followed by the values in the order they
        // were read.
        assertEquals(Arrays.asList(1, IBinder.FLAG_ONEWAY, 1, 3, Arrays.asList("getAppSetIdInfo")), received);
    }

    /** As a continuation, AppSetIdCallback maps a failed app-set-ID call's status code. */
    @Test
    public void statusCodesOfAFailedCallAreMappedOrRetriedThroughTheFallback() {
        b4.i_2<String> fallback = b4.l_2.forResult("fallback id");
        AppSetIdCallback mapping = new AppSetIdCallback(new p3.m_2(() -> fallback));

        // Passing Runnable::run makes any work handed to it run at once on the test thread, so no
        // looper idling is needed. Code 43001 is answered by the fallback supplier's task.
        assertEquals("fallback id", failedWith(43001).h(Runnable::run, mapping).j());
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                failedWith(43000).h(Runnable::run, mapping).i().getMessage());
        assertEquals("The operation to get app set ID timed out. Please try again later.",
                failedWith(15).h(Runnable::run, mapping).i().getMessage());
        b4.i_2<String> other = failedWith(8);
        // Status 8 is not one of the mapped codes, so the very same error object comes through.
        assertSame(other.i(), other.h(Runnable::run, mapping).i());
    }

    private static b4.i_2<String> failedWith(int statusCode) {
        return b4.l_2.c(new d3.b_2(new d3.Status(statusCode)));
    }
}
