// Stand-in for EasyPermissions' permission helper (obfuscated name of requesters.PermissionRequester).
package u7;

import android.app.Activity;

public class e_2<T extends Activity> extends requesters.PermissionRequester<T> {
    public e_2(T host) {
        super(host);
    }

    /** newInstance. */
    public static <T extends Activity> e_2<T> c(T host) {
        return new e_2<>(host);
    }

    /** shouldShowRationale. */
    public boolean d(String permission) {
        return shouldShowRationale(permission);
    }
}
