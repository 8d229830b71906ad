/*
 * Click handler that feeds the digit "1" into the converter's handleKeyInput, the same path the
 * other digit listeners use.
 */
package currency;

import android.view.View;

public final class DigitOneClickListener implements View.OnClickListener {
  public final CurrencyConverterFragment fragment;

  public DigitOneClickListener(CurrencyConverterFragment currencyConverterFragment) {
    this.fragment = currencyConverterFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.fragment.handleKeyInput("1");
  }

}
