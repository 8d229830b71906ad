/*
 * Drains three private SharedPreferences stores into in-memory tables: clean() copies each store's
 * String entries into names, rates or times, and then empties that store.
 */
package app.currency;

import android.content.Context;
import android.content.SharedPreferences;

import currency.CurrencyConverterFragment;

import java.util.Hashtable;
import java.util.Map;

/**
 * Takes the stored names, pair rates and pair times out of their SharedPreferences: clean()
 * reads them into names, rates and times and then clears the stores, which the next successful
 * load fills again.
 */
public final class RatesCleaner {
  public final Context context;
  public final Hashtable<String, String> names = new Hashtable<>();
  public final Hashtable<String, String> rates = new Hashtable<>();
  public final Hashtable<String, String> times = new Hashtable<>();

  public RatesCleaner(Context context, CurrencyConverterFragment fragment) {
    this.context = context;
  }

  /**
   * The tables keep what earlier calls took. A repeat call reads stores that were already cleared,
   * so it adds nothing unless they were refilled.
   */
  public void clean() {
    take("TTCurrencyConverterNames", names);
    take("TTCurrencyConverterRates", rates);
    take("TTCurrencyConverterDateTime", times);
  }

  private void take(String store, Hashtable<String, String> table) {
    SharedPreferences preferences = context.getSharedPreferences(store, Context.MODE_PRIVATE);
    for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
      // Values of other types, such as ints, floats or string sets, are skipped, yet they are
      // cleared with the rest.
      if (entry.getValue() instanceof String) {
        table.put(entry.getKey(), (String) entry.getValue());
      }
    }
    preferences.edit().clear().apply();
  }
}
