/*
 * Handles taps in the STD codes list: the tapped item becomes the activity's selected country,
 * then the soft keyboard is toggled.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.bralevex.world.numbertracker.activity.STDCodesActivity;

import java.util.Objects;

public final class StdCodeItemClickListener implements AdapterView.OnItemClickListener {
    public final STDCodesActivity activity;

    public StdCodeItemClickListener(STDCodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        STDCodesActivity stdCodesActivity = this.activity;
        Objects.requireNonNull(stdCodesActivity);
        // Adapter items must be Strings or this cast throws. toggleSoftInput then flips the
        // keyboard, showing it if hidden and hiding it if shown, so the result depends on the
        // keyboard state before the tap.
        stdCodesActivity.selectedCountry = (String) adapterView.getItemAtPosition(position);
        ((InputMethodManager) stdCodesActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
