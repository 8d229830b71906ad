package com.bralevex.world.numbertracker.traveling.currency.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The currency picker's list, which keeps the listener its rows are dropped to.
 */
public class TouchListView extends ListView {
    public DropListener dropListener;

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public interface DropListener {
    }
}
