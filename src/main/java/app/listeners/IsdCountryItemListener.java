/*
 * Records the tapped autocomplete suggestion as the activity's selectedCountry, which
 * CountrySearchListener later searches for, then toggles the soft keyboard.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.bralevex.world.numbertracker.activity.ISDCodesActivity;

public final class IsdCountryItemListener implements AdapterView.OnItemClickListener {
    public final ISDCodesActivity activity;

    public IsdCountryItemListener(ISDCodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ISDCodesActivity activity = this.activity;
        // The adapter's items must be Strings, or this cast throws.
        activity.selectedCountry = (String) adapterView.getItemAtPosition(position);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
