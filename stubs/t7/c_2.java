// Stand-in for EasyPermissions (obfuscated name of permissions.PermissionUtils).
package t7;

import java.util.List;

public class c_2 extends permissions.PermissionUtils {
    /** The permission callbacks: h when some were denied, b when some were granted. */
    public interface a_2 {
        void h(List list);

        void b();
    }

    /** onRequestPermissionsResult. */
    public static void b(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }
}
