// Stand-in for AndroidX's RecyclerView: a scrolling column that makes and binds one holder per item, in rows of the layout manager's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private GridLayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Items are laid out only here, since this stub's adapter has no notify methods;
        // RecyclerView observes its adapter and lays out again when the data changes.
        layOut();
    }

    /** One row of span count cells per item group. */
    private void layOut() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        int span = layoutManager.spanCount;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Every item gets its own new holder at once, and none is ever recycled; RecyclerView
            // creates holders only for visible items and reuses them.
            ViewHolder holder = adapter.f(row);
            adapter.onBindViewHolder(holder, i);
            // Each cell takes one column's share of the row width and keeps the item's margins.
            LinearLayout.LayoutParams cell = holder.itemView.getLayoutParams() instanceof LinearLayout.LayoutParams
                    ? (LinearLayout.LayoutParams) holder.itemView.getLayoutParams()
                    : new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            cell.width = 0;
            cell.weight = 1f;
            row.addView(holder.itemView, cell);
        }
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        /** onCreateViewHolder: a new holder whose view is not yet attached to the parent. */
        public abstract ViewHolder f(ViewGroup parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
