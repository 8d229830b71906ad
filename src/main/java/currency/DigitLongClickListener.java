/*
 * Long-click handler that sends the fixed key string "h_b" to the converter's handleKeyInput and
 * returns true, consuming the event so no ordinary click follows.
 */
package currency;

import android.view.View;

public final class DigitLongClickListener implements View.OnLongClickListener {
  public final CurrencyConverterFragment fragment;

  public DigitLongClickListener(CurrencyConverterFragment currencyConverterFragment) {
    this.fragment = currencyConverterFragment;
  }

  @Override // android.view.View.OnLongClickListener
  public final boolean onLongClick(View view) {
    this.fragment.handleKeyInput("h_b");
    return true;
  }

}
