// Stand-in for Material's MaterialColors under its short name.
package f5;

import android.util.TypedValue;
import android.view.View;

public final class x0_2 {
    /** getColor(view, attr): the colour the view's theme gives the attribute. */
    public static int c(View view, int colorAttr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(colorAttr, value, true);
        // An unresolved attribute gives 0 here, where MaterialColors throws.
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
