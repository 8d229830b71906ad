/*
 * Builds the shared number and date formatters from the locale that AppConfig resolves.
 * AppConfig.getLocale calls it after each locale change. decimalFormats is indexed by the number
 * of fraction digits, from 0 to 6. The date formatters depend on Locale.getDefault, which
 * getLocale sets just before this runs.
 */
package app.currency;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;

public final class FormatHolder {

  public static DecimalFormat[] decimalFormats;
  public static SimpleDateFormat isoDateTimeFormat;
  public static SimpleDateFormat timeFormat;
  @SuppressWarnings("unused")
  public static DateFormat dateFormat;

  @SuppressLint("SimpleDateFormat")
  public static void initFormats(Context context) {
    DecimalFormatSymbols symbol = new DecimalFormatSymbols(
        AppConfig.getLocale(context));
    // Locales created by getLocale carry no country, so this override applies only if appLocale
    // was set elsewhere with country RS.
    if ((AppConfig.getLocale(context).getCountry().equals("RS"))) {
      symbol.setDecimalSeparator(',');
      symbol.setGroupingSeparator('.');
    }
    // Callers pick an entry by precision; for example, decimalFormats[2] turns 1234.5 into
    // "1,234.50" with English symbols.
    decimalFormats = new DecimalFormat[7];

    decimalFormats[0] = new DecimalFormat("###,##0", symbol);
    decimalFormats[1] = new DecimalFormat("###,##0.0", symbol);
    decimalFormats[2] = new DecimalFormat("###,##0.00", symbol);
    decimalFormats[3] = new DecimalFormat("###,##0.000", symbol);
    decimalFormats[4] = new DecimalFormat("###,##0.0000", symbol);
    decimalFormats[5] = new DecimalFormat("###,##0.00000", symbol);
    decimalFormats[6] = new DecimalFormat("###,##0.000000", symbol);

    // Built with the default locale, which getLocale has just set to appLocale.
    isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    timeFormat = new SimpleDateFormat("HH:mm:ss");
    // Short date style in the app locale; the year, month and day order depends on that locale.
    FormatHolder.dateFormat = DateFormat.getDateInstance(DateFormat.SHORT,
        AppConfig.getLocale(context));
  }
}
