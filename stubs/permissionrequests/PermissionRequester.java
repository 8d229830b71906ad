// Stand-in for AndroidX ActivityCompat's permission request, under readable names.
package permissionrequests;

import android.app.Activity;

public class PermissionRequester {
    /** Asks the system; the answer comes back to the activity's onRequestPermissionsResult. */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        // Goes straight to Activity.requestPermissions, without ActivityCompat's path for systems
        // before API 23, where AndroidX answers from the current grants instead.
        activity.requestPermissions(permissions, requestCode);
    }
}
