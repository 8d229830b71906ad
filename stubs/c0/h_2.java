// Stand-in for AndroidX's ResourcesCompat font loader.
package c0;

import android.content.Context;
import android.graphics.Typeface;

public final class h_2 {
    /** getFont: the font resource as a typeface. */
    public static Typeface a(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
