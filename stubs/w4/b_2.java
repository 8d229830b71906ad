// Stand-in for Material's RippleUtils under its short name.
package w4;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class b_2 {
    /** sanitizeRippleDrawableColor: no colour gives a transparent ripple. */
    public static ColorStateList a(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
