// Stand-in for AndroidX's WindowCompat under its short name.
package l0;

import android.view.Window;

public final class b0_2 {
    /** setDecorFitsSystemWindows. */
    public static void a(Window window, boolean decorFitsSystemWindows) {
        // Needs API 30, unlike WindowCompat.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
