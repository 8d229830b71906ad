// Stand-in for the EasyPermissions library's entry point, under readable names.
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (PermissionHelper.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Splits the answer and tells each t7.c_2.a_2 receiver: b() for grants, h(denied) for denials. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // Unlike EasyPermissions, no @AfterPermissionGranted methods are run when every permission
        // is granted, and the callbacks here get neither the request code nor the granted list.
        for (Object receiver : receivers) {
            if (receiver instanceof t7.c_2.a_2) {
                t7.c_2.a_2 callbacks = (t7.c_2.a_2) receiver;
                if (!granted.isEmpty()) {
                    callbacks.b();
                }
                if (!denied.isEmpty()) {
                    callbacks.h(denied);
                }
            }
        }
    }
}
