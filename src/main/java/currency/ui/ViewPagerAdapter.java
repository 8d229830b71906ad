/*
 * Keeps an ordered list of page views for a pager. instantiateItem adds the view at a position to
 * the container and returns it as the page key, a removes it again, and b reports the page count.
 */
package currency.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewPagerAdapter extends j1.a_2 {
    public final ArrayList<View> views = new ArrayList<>();

    @Override
    public final void a(ViewGroup container, int pos){
        container.removeView(views.get(pos));
    }
    @Override
    public final Object instantiateItem(ViewGroup container, int pos){
        container.addView(views.get(pos));
        return views.get(pos);
    }
    @Override
    public final int b(){
        return views.size();
    }
    public final void addView(View v){
      views.add(v);

      // Notifies after appending so the pager sees the larger count.
      synchronized (this) {
          if (this.b != null) {
              this.b.onChanged();
          }
      }
      this.a.notifyChanged();

    }
}
