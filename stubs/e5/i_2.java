// Stand-in for Play Core's in-app update context module: holds the context the update manager uses.
package e5;

import android.content.Context;

public final class i_2 {
    public final Context a;

    public i_2(Context context, int unused) {
        this.a = context;
    }
}
