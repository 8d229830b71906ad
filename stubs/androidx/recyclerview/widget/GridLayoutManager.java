// Stand-in for AndroidX's GridLayoutManager: the number of columns the RecyclerView stand-in lays items out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
