/*
 * A plain ListView that also accepts a DropListener, which setDropListener neither keeps nor
 * calls.
 */
package com.bralevex.world.numbertracker.traveling.currency.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The currency picker's list. Its rows are not dragged, so no drop reaches a listener.
 */
public class TouchListView extends ListView {

    /**
     * Inflation-only constructor; rows and scrolling behave exactly as in ListView.
     */
    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
    }

    public interface DropListener {
    }
}
