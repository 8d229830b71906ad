// Stand-in for the ads SDK's flag registry: every flag keeps its default, off.
package n3;

import android.content.Context;

public class hq {
    /** Load app-open ads on a background executor. */
    public static final xp E7 = new xp(Boolean.FALSE);

    /** Reads the flags for a context; the defaults need no reading. */
    public static void c(Context context) {
    }

    /** A flag's value. */
    public Object a(xp flag) {
        return flag.e();
    }
}
