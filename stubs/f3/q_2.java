// Stand-in for play-services' TelemetryData: the telemetry config version and the calls it reports.
package f3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * With no CREATOR, this stub cannot be unparcelled, unlike TelemetryData.
 */
public final class q_2 implements Parcelable {
    public final int a;
    public final List<String> b;

    public q_2(int configVersion, List<String> methodInvocations) {
        this.a = configVersion;
        this.b = methodInvocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeStringList(b);
    }
}
