/*
 * Swaps the converter's from and to currency keys and reloads rates, but only once ratesLoaded is
 * true; before that, it shows a short "Please Wait…" toast and leaves the keys unchanged.
 */
package currency;

import android.view.View;
import android.widget.Toast;

public final class SwapClickListener implements View.OnClickListener {
  public final CurrencyConverterFragment fragment;

  public SwapClickListener(CurrencyConverterFragment currencyConverterFragment) {
    this.fragment = currencyConverterFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    CurrencyConverterFragment currencyConverterFragment = this.fragment;
    if (currencyConverterFragment.ratesLoaded) {
      // The old from key is held so both fields can be exchanged: with from A and to B, loadRates
      // runs with from B and to A.
      String oldFrom = currencyConverterFragment.fromCurrencyKey;
      currencyConverterFragment.fromCurrencyKey = currencyConverterFragment.toCurrencyKey;
      currencyConverterFragment.toCurrencyKey = oldFrom;
      currencyConverterFragment.loadRates();
      return;
    }
    Toast.makeText(currencyConverterFragment.j(), "Please Wait…", Toast.LENGTH_SHORT).show();
  }

}
