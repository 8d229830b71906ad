/*
 * Routes a click by kind. Kind 0 opens PinCodeActivity through the CodesActivity ad manager with
 * an interval argument of 3. Any other kind passes the key "8" to the currency converter fragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bralevex.world.numbertracker.activity.CodesActivity;
import com.bralevex.world.numbertracker.pincodes.PinCodeActivity;

import currency.CurrencyConverterFragment;

public final class CodesPinListener implements View.OnClickListener {
    /**
     * The owner must be a CodesActivity for 0 and a CurrencyConverterFragment otherwise, or the
     * cast fails on click.
     */
    public final int kind;
    public final Object owner;

    public CodesPinListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CodesActivity codesActivity = (CodesActivity) this.owner;
                codesActivity.adManager.launchIntentWithAdInterval(3, new Intent(codesActivity, PinCodeActivity.class));
                return;
            default:
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) this.owner;
                fragment.handleKeyInput("8");
                return;
        }
    }
}
