// Stand-in for the library sort the converter calls: orders codes by the collation of the
// context's locale.
package androidx.lifecycle;

import android.content.Context;

import java.text.Collator;
import java.util.Collections;
import java.util.Vector;

public final class z_2 {
    private z_2() {
    }

    public static void c(Vector<String> items, Context context) {
        Collections.sort(items, Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0)));
    }
}
