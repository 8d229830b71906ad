// Stand-in for AndroidX ContextCompat (obfuscated name of permissions.PermissionHelper).
package a0;

import android.content.Context;

public class a_2 extends permissions.PermissionHelper {
    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
