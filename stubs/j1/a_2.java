// Stand-in for AndroidX's PagerAdapter: the page count, the pages' making and removal, and the
// observers told of changes.
package j1;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class a_2 {
    /** Observers of the data set. */
    public final DataSetObservable a = new DataSetObservable();
    /** The pager's own observer. */
    public DataSetObserver b;

    /** destroyItem. */
    public abstract void a(ViewGroup container, int position);

    /** getCount. */
    public abstract int b();

    /** instantiateItem: puts the page in the container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
