package currency;

import android.view.View;

public final class DigitOneClickListener implements View.OnClickListener {
  public final CurrencyConverterFragment fragment;

  public DigitOneClickListener(CurrencyConverterFragment currencyConverterFragment) {
    this.fragment = currencyConverterFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    CurrencyConverterFragment currencyConverterFragment = this.fragment;
    int i = CurrencyConverterFragment.DEFAULT_PAGE;
    // Each tap sends the single character "1" to the handler the other digit listeners also call.
    currencyConverterFragment.handleKeyInput("1");
  }

}
