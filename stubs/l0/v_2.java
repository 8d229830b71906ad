// Stand-in for AndroidX's ViewCompat under its short name: the relative padding helpers.
package l0;

import android.view.View;

import java.util.WeakHashMap;

public final class v_2 {
    public static final WeakHashMap<View, y> a = new WeakHashMap<>();

    public static final class e_2 {
        /** getPaddingEnd. */
        public static int e(View view) {
            return view.getPaddingEnd();
        }

        /** getPaddingStart. */
        public static int f(View view) {
            return view.getPaddingStart();
        }

        /** setPaddingRelative. */
        public static void k(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }
}
