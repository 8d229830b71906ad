/*
 * Routes a click by the integer kind fixed at construction, casting the untyped owner to the host
 * that kind expects. Kind 0 opens ISDCodesActivity through the CodesActivity ad manager. Kind 1
 * hides the UserDetailsActivity details card. Any other kind feeds the key "7" to the currency
 * converter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bralevex.world.numbertracker.activity.CodesActivity;
import com.bralevex.world.numbertracker.activity.ISDCodesActivity;
import com.bralevex.world.numbertracker.activity.UserDetailsActivity;

import currency.CurrencyConverterFragment;

public final class CodesIsdListener implements View.OnClickListener {
    /**
     * Picks the onClick branch. An owner whose type does not fit its kind throws
     * ClassCastException on the first click, not at construction.
     */
    public final int kind;
    public final Object owner;

    public CodesIsdListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CodesActivity codesActivity = (CodesActivity) this.owner;
                codesActivity.adManager.launchIntentWithAdInterval(3, new Intent(codesActivity, ISDCodesActivity.class));
                return;
            case 1:
                ((UserDetailsActivity) this.owner).detailsCard.setVisibility(View.GONE);
                return;
            default:
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) this.owner;
                fragment.handleKeyInput("7");
                return;
        }
    }
}
