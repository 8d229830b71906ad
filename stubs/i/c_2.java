// Stand-in for AppCompat's ContextThemeWrapper under its short name: a is the theme resource it wraps with.
package i;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c_2 extends ContextThemeWrapper {
    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        a = themeResId;
    }
}
