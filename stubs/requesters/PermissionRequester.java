// Stand-in for EasyPermissions' permission helper of an activity, under readable names.
package requesters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.Arrays;

import permissions.PermissionUtils;

public class PermissionRequester<T extends Activity> {
    public final T host;

    public PermissionRequester(T host) {
        this.host = host;
    }

    public static <T extends Activity> PermissionRequester<T> newInstance(T host) {
        return new PermissionRequester<>(host);
    }

    public Context getContext() {
        return host;
    }

    /** True when the user denied the permission before without "don't ask again". */
    public boolean shouldShowRationale(String permission) {
        return host.shouldShowRequestPermissionRationale(permission);
    }

    public void requestPermissions(int requestCode, String... permissions) {
        permissionrequests.PermissionRequester.request(host, permissions, requestCode);
    }

    /** Explains first: the positive button asks, the negative one reports every permission denied. */
    public void showRationale(String rationale, String positiveText, String negativeText, int theme, int requestCode, String... permissions) {
        // Shown directly as an AlertDialog rather than through EasyPermissions' rationale dialog
        // fragment, so it is not kept across a configuration change and no RationaleCallbacks are
        // told of the choice.
        AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(host, theme) : new AlertDialog.Builder(host);
        builder.setCancelable(false).setMessage(rationale)
                .setPositiveButton(positiveText, (dialog, which) -> requestPermissions(requestCode, permissions))
                .setNegativeButton(negativeText, (dialog, which) -> PermissionUtils.onRequestPermissionsResult(
                        requestCode, permissions, denied(permissions.length), host))
                .show();
    }

    private static int[] denied(int count) {
        int[] results = new int[count];
        Arrays.fill(results, -1);
        return results;
    }
}
