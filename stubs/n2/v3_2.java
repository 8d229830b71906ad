// Stand-in for the ads SDK's request parcel factory.
package n2;

import android.content.Context;

public class v3_2 {
    public static final v3_2 a = new v3_2();

    /** The request that goes to the ad manager. */
    public f2_2 a(Context context, f2_2 request) {
        return request;
    }
}
