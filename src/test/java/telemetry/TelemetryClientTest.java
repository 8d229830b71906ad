package telemetry;

import static org.junit.Assert.assertEquals;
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
                data.enforceInterface(DESCRIPTOR);
                received.addAll(Arrays.asList(code, flags, data.readInt(), data.readInt(), data.createStringArrayList()));
                return true;
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.google.android.gms", "Telemetry"), service);

        b4.i_2<Void> task = new TelemetryClient(app).sendTelemetry(new f3.q_2(3, Arrays.asList("getAppSetIdInfo")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.m());
        assertEquals(Arrays.asList(1, IBinder.FLAG_ONEWAY, 1, 3, Arrays.asList("getAppSetIdInfo")), received);
    }
}
