// Stand-in for Material's Snackbar: a bar with a text and an action button, placed at the bottom of
// the given CoordinatorLayout.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevex.world.numbertracker.R;

public class Snackbar {
    public final ViewGroup parent;
    /** The bar's view, holding the text (R.id.snackbar_text) and the action (R.id.snackbar_action). */
    public final LinearLayout c;
    public final Button action;

    private Snackbar(ViewGroup parent, CharSequence message) {
        this.parent = parent;
        c = new LinearLayout(parent.getContext());
        TextView text = new TextView(parent.getContext());
        text.setId(R.id.snackbar_text);
        text.setText(message);
        action = new Button(parent.getContext());
        action.setId(R.id.snackbar_action);
        action.setVisibility(View.GONE);
        c.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        c.addView(action);
    }

    /** make, with an indefinite duration. */
    public static Snackbar k(View view, CharSequence message) {
        // The given view itself becomes the parent, so it must be a ViewGroup; Material's make
        // instead walks up from the view to the nearest CoordinatorLayout or content frame.
        return new Snackbar((ViewGroup) view, message);
    }

    /** setAction: the listener runs, then the bar is dismissed. */
    public Snackbar l(CharSequence label, View.OnClickListener listener) {
        action.setText(label);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            b(1);
        });
        return this;
    }

    /** show. */
    public void m() {
        if (c.getParent() == null) {
            parent.addView(c, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** dispatchDismiss with the event that closed the bar. */
    public void b(int event) {
        // The event is ignored and no dismiss callbacks run, unlike Material's Snackbar.
        parent.removeView(c);
    }
}
