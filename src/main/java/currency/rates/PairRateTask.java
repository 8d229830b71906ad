/*
 * Refreshes one currency pair. doInBackground fetches it uncached and parses it through
 * PairRateHandler, which writes rate and dateTime on this task. onPostExecute saves the pair to
 * the shared rates and time files, updates the fragment's maps, base rate and eight slot rates,
 * then its text, or clears rates and shows an error on a negative status. fromCode and toCode are
 * parser scratch state.
 */
package currency.rates;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.traveling.currency.CurrencyActivity;

import currency.CurrencyConverterFragment;

import java.io.InputStream;
import java.util.Objects;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import app.currency.RatesCleaner;

public final class PairRateTask extends AsyncTask<Integer, Void, Integer> {
    public final CurrencyConverterFragment state;
    /**
     * The requested pair; its stored key is the two joined, such as USDGBP.
     */
    public String fromCurrency, toCurrency;
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    public String fromCode = "", toCode = "";
    public String dateTime = "";
    /**
     * Stays 1, with an empty time, when no matching Quote arrives, and that default is then saved
     * as the pair's rate.
     */
    public String rate = "1";

    public PairRateTask(Context fragmentContext, CurrencyConverterFragment state, String fromCurrency, String toCurrency) {
        this.state = state;
        this.context = fragmentContext;
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
    }

    @Override
    public final Integer doInBackground(Integer... ints) {
        InputStream stream;
        String urlString = context.getResources().getString(R.string.server_url) + context.getResources().getString(R.string.currency_rates_url);
        // Example: USD to GBP fills the placeholder with USD+GBP.
        urlString = urlString.replace("__CURRENCIES_HOLDER__", fromCurrency + "+" + toCurrency);
        int cacheStatus = -1;
        try {
            if (!urlString.equals("")) {
                // Always no-cache, so a cached copy is used only after the server confirms it.
                FetchResult result = new HttpFetcher(context).fetchWithPolicy(urlString, "no-cache", "Currencies pair");
                stream = result.stream;
                cacheStatus  = result.status;
                if (stream != null) {
                    try {
                        SAXParserFactory factory = SAXParserFactory.newInstance();factory.setValidating(false);
                        SAXParser parser = factory.newSAXParser();
                        parser.parse(stream, new PairRateHandler(this));
                        stream.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        stream.close();
                        return -1;
                    }
                }
            }
        } catch (Exception ex) {
            // Fetch and parse errors map to -1.
            return -1;
        }
        // 1 or 0 on success; a failed fetch gives -1 or -2 with a null stream, skipping the parse.
        return cacheStatus;
    }

    @Override
    public final void onPostExecute(Integer cacheStatus) {
        if (cacheStatus != -1 && cacheStatus != -2) {
            SharedPreferences.Editor editor;
            editor = context.getSharedPreferences("TTCurrencyConverterRates", Context.MODE_PRIVATE).edit();
            // Same key form as CurrencyLoader's pair keys, so this replaces one entry of the full
            // table.
            String pair = fromCurrency + toCurrency;
            editor.remove(pair);
            editor.putString(pair, rate);
            editor.apply();
            editor = context.getSharedPreferences("TTCurrencyConverterDateTime", Context.MODE_PRIVATE).edit();
            editor.remove(pair);
            editor.putString(pair, dateTime);
            editor.apply();
            
            // Updating state.rates first lets the slot lookups below see the new pair when a slot
            // holds toCurrency.
            state.rates.remove(fromCurrency + toCurrency);
            state.rates.put(fromCurrency + toCurrency, rate);
            state.lastUpdatedTimes.remove(fromCurrency + toCurrency);
            state.lastUpdatedTimes.put(fromCurrency + toCurrency, dateTime);
            
            try {
                // A non-numeric rate gives a base of 0.
                state.baseRate = Double.parseDouble(rate);
            } catch (Exception ex) {
                ex.printStackTrace();
                state.baseRate = 0;
            }
            // A currency against itself is forced to 1 whatever the server sent.
            if (fromCurrency.equals(toCurrency))
                state.baseRate = 1;
            
            try {
                // Slots 1..8 read fromCurrency+currencyIds[k] from state.rates, so currencyIds
                // needs at least 9 entries. A missing key, bad number or short array gives 0.
                state.rate1 = Double.parseDouble(Objects.requireNonNull(state.rates.get(fromCurrency + state.currencyIds[1])));
            } catch (Exception ex) {
                ex.printStackTrace();
                state.rate1 = 0;
            }

            try {
                state.rate2 = Double.parseDouble(Objects.requireNonNull(state.rates.get(fromCurrency + state.currencyIds[2])));
            } catch (Exception ex) {
                ex.printStackTrace();
                state.rate2 = 0;
            }

            try {
                state.rate3 = Double.parseDouble(Objects.requireNonNull(state.rates.get(fromCurrency + state.currencyIds[3])));
            } catch (Exception ex) {
                ex.printStackTrace();
                state.rate3 = 0;
            }

            try {
                state.rate4 = Double.parseDouble(Objects.requireNonNull(state.rates.get(fromCurrency + state.currencyIds[4])));
            } catch (Exception ex) {
                ex.printStackTrace();
                state.rate4 = 0;
            }

            try {
                state.rate5 = Double.parseDouble(Objects.requireNonNull(state.rates.get(fromCurrency + state.currencyIds[5])));
            } catch (Exception ex) {
                ex.printStackTrace();
                state.rate5 = 0;
            }

            try {
                state.rate6 = Double.parseDouble(Objects.requireNonNull(state.rates.get(fromCurrency + state.currencyIds[6])));
            } catch (Exception ex) {
                ex.printStackTrace();
                state.rate6 = 0;
            }

            try {
                state.rate7 = Double.parseDouble(Objects.requireNonNull(state.rates.get(fromCurrency + state.currencyIds[7])));
            } catch (Exception ex) {
                ex.printStackTrace();
                state.rate7 = 0;
            }

            try {
                state.rate8 = Double.parseDouble(Objects.requireNonNull(state.rates.get(fromCurrency + state.currencyIds[8])));
            } catch (Exception ex) {
                ex.printStackTrace();
                state.rate8 = 0;
            }
            
            // Runs after every rate field is set and the new time is in lastUpdatedTimes.
            state.updateLastUpdatedText();
        } else {
            new RatesCleaner(context, state).clean();
            CurrencyActivity.showError(context, cacheStatus);
        }
    }
}
