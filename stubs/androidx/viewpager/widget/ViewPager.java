// Stand-in for AndroidX's ViewPager: shows one adapter page at a time, side by side, and moves
// between them on a horizontal swipe or setCurrentItem, telling its listener.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    /** OnPageChangeListener: a onPageScrolled, b onPageScrollStateChanged, c onPageSelected. */
    public interface h_2 {
        void a();

        void b();

        void c(int position);
    }

    private final List<Object> pages = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };
    private final int touchSlop;
    private j1.a_2 adapter;
    private h_2 listener;
    private int current;
    private float downX;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(j1.a_2 newAdapter) {
        adapter = newAdapter;
        if (adapter != null) {
            adapter.b = observer;
            populate();
        }
    }

    public void setOnPageChangeListener(h_2 pageChangeListener) {
        listener = pageChangeListener;
    }

    /**
     * This jumps straight to the page, as w does; ViewPager's setCurrentItem scrolls there
     * smoothly once the pager has been laid out.
     */
    public void setCurrentItem(int item) {
        w(item);
    }

    /** setCurrentItem without a smooth scroll; items past the ends stop at them. */
    public void w(int item) {
        int count = adapter == null ? 0 : adapter.b();
        item = Math.max(0, Math.min(item, count - 1));
        if (count == 0 || item == current) {
            return;
        }
        current = item;
        requestLayout();
        if (listener != null) {
            listener.c(item);
            listener.a();
        }
    }

    private void populate() {
        // Pages are only ever added and never destroyed, so every page stays instantiated;
        // ViewPager keeps only the pages within its offscreen page limit.
        for (int i = pages.size(); i < adapter.b(); i++) {
            pages.add(adapter.instantiateItem(this, i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i) instanceof View && ((View) pages.get(i)).getParent() == this) {
                int left = (i - current) * width;
                ((View) pages.get(i)).layout(left, 0, left + width, b - t);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && Math.abs(dx) > touchSlop) {
            dragging = true;
            if (listener != null) {
                listener.b();
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && dragging) {
            dragging = false;
            // A release past a quarter of the width turns the page, whatever the fling speed, and
            // the pages don't follow the finger while dragging, unlike ViewPager.
            if (Math.abs(dx) > getWidth() / 4f) {
                w(current + (dx < 0 ? 1 : -1));
            }
            if (listener != null) {
                listener.b();
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return true;
    }
}
