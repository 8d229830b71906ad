// Stand-in for AndroidX ActivityCompat (obfuscated name of permissionrequests.PermissionRequester).
package z;

import android.app.Activity;

public class a_2 extends permissionrequests.PermissionRequester {
    /** requestPermissions. */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        request(activity, permissions, requestCode);
    }
}
