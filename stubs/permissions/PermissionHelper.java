// Stand-in for AndroidX ContextCompat's permission check, under readable names.
package permissions;

import android.content.Context;
import android.os.Process;

public class PermissionHelper {
    /** PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int check(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
