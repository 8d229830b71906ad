/*
 * Routes a click by kind. Kind 0 calls f(1) on the TrafficActivity map. Any other kind passes "d"
 * to the converter's handleKeyInput.
 */
package app.listeners;

import android.view.View;

import com.bralevex.world.numbertracker.activity.TrafficActivity;

import currency.CurrencyConverterFragment;

public final class TrafficFilterOneListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind: TrafficActivity for 0, CurrencyConverterFragment for the
     * rest.
     */
    public final Object owner;
    public TrafficFilterOneListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((TrafficActivity) this.owner).map.f(1);
                return;
            default:
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) this.owner;
                fragment.handleKeyInput("d");
                return;
        }
    }
}
