/*
 * Routes a click by kind. Kind 0 calls f(2) on the TrafficActivity map. Any other kind sends "b"
 * to the currency converter fragment.
 */
package app.listeners;

import android.view.View;

import com.bralevex.world.numbertracker.activity.TrafficActivity;

import currency.CurrencyConverterFragment;

public final class TrafficFilterTwoListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a TrafficActivity for kind 0 and a CurrencyConverterFragment otherwise, or onClick
     * throws ClassCastException.
     */
    public final Object owner;

    public TrafficFilterTwoListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((TrafficActivity) this.owner).map.f(2);
                return;
            default:
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) this.owner;
                fragment.handleKeyInput("b");
                return;
        }
    }
}
