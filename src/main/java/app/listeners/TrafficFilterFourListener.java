/*
 * Routes a click by kind. Kind 0 calls f(4) on the TrafficActivity map. Any other kind feeds the
 * key "2" to the currency converter fragment.
 */
package app.listeners;

import android.view.View;

import com.bralevex.world.numbertracker.activity.TrafficActivity;

import currency.CurrencyConverterFragment;

public final class TrafficFilterFourListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a TrafficActivity for kind 0 and a CurrencyConverterFragment otherwise, or the cast
     * throws on click.
     */
    public final Object owner;

    public TrafficFilterFourListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((TrafficActivity) this.owner).map.f(4);
                return;
            default:
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) this.owner;
                fragment.handleKeyInput("2");
                return;
        }
    }
}
