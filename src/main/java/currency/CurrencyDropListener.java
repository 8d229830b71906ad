/*
 * Drop listener for the currency TouchListView that holds its CurrencyListFragment and declares no
 * methods of its own.
 */
package currency;

import com.bralevex.world.numbertracker.traveling.currency.view.TouchListView;

public final class CurrencyDropListener implements TouchListView.DropListener {
  public final CurrencyListFragment fragment;

  public CurrencyDropListener(CurrencyListFragment currencyListFragment) {
    this.fragment = currencyListFragment;
  }
}
