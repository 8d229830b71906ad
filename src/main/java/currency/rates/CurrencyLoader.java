/*
 * Loads a currency list and its EUR based rates in the background, then derives a rate for every
 * ordered pair of currencies. doInBackground fetches an XML list that CurrencyNamesHandler parses
 * into names and currencyNames, then requests one EUR rate per code and parses it into rates and
 * rateDateTimes. onPostExecute, on the UI thread, divides those rates into pairRates and
 * pairDateTimes, saves them with names to three SharedPreferences files and hands them to the
 * fragment, or clears rates and shows an error on a negative status.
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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import app.currency.RatesCleaner;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The Integer result is the rates request's status (1 fresh, 0 stale, -1 or -2 failure); the
 * execute arguments are never read.
 */
public final class CurrencyLoader extends AsyncTask<Integer, Void, Integer> {
    public final CurrencyConverterFragment state;
    /**
     * Sent as the Cache-Control header of both requests, and tested in onPostExecute to decide on
     * a follow-up no-cache load.
     */
    public String cacheControl;
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    /**
     * names maps a code to its description; rates and rateDateTimes map a code to the last value
     * and dateTime of its EUR quote, as strings. doInBackground creates them, so the other methods
     * need it to have run first.
     */
    public Hashtable<String, String> names, rates, rateDateTimes;
    /**
     * Codes in document order; only these codes get pair entries, and a code listed twice appears
     * twice.
     */
    public ArrayList<String> currencyNames;
    /**
     * Keyed by the two codes joined, base first, such as USDGBP.
     */
    public Hashtable<String, String> pairRates, pairDateTimes;
    /**
     * Parser state carried from a Symbol element to the Quote after it; an empty code means no
     * Symbol is waiting.
     */
    public String pendingFrom = "", pendingTo = "", pendingDateTime = "", pendingRate = "1";

    public CurrencyLoader(Context fragmentContext, CurrencyConverterFragment state, String cacheControl) {
        this.state = state;
        context = fragmentContext;
        this.cacheControl = cacheControl;
    }

    @Override
    public final Integer doInBackground(Integer... ints) {
        names          = new Hashtable<>();
        rates          = new Hashtable<>();
        rateDateTimes  = new Hashtable<>();
        currencyNames  = new ArrayList<>();
        pairRates      = new Hashtable<>();
        pairDateTimes  = new Hashtable<>();
        InputStream stream;
        String urlString = context.getResources().getString(R.string.server_url) + context.getResources().getString(R.string.currency_list_url);
        try {
            int cacheStatus = -1;
            if (!urlString.equals("")) {
                // A failed fetch gives a null stream, so the parse is skipped.
                FetchResult result = new HttpFetcher(context).fetchWithPolicy(urlString, this.cacheControl, "Currencies names");
                stream       = result.stream;
                cacheStatus = result.status;
                if (stream != null) {
                    try {
                        SAXParserFactory factory = SAXParserFactory.newInstance();
                        factory.setValidating(false);
                        SAXParser parser = factory.newSAXParser();
                        parser.parse(stream, new CurrencyNamesHandler(this));
                        stream.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        stream.close();
                        return -1;
                    }
                }
            }
            // This runs even when the names fetch failed. Then names is empty and only EUREUR is
            // requested. cacheStatus is overwritten here, so the returned status is the rates
            // request's. A names parse error or a rates error returns -1.
            try {
                urlString = buildEurRatesUrl();
                if(!urlString.equals("")){
                    FetchResult result = new HttpFetcher(context).fetchWithPolicy(urlString, this.cacheControl, "Eur Currencies rates");
                    stream = result.stream;
                    cacheStatus = result.status;
                    // parseEurRates also drops codes that got no rate, so names and currencyNames
                    // end up holding only priced codes.
                    parseEurRates(stream);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return -1;
            }
            return cacheStatus;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    @Override
    public final void onPostExecute(Integer cacheStatus) {
        if (cacheStatus != -1 && cacheStatus != -2) {
            double rate; {
                // Cross rates are derived from the EUR based rates
                for (int i = 0; i < currencyNames.size(); i++) {
                    for (int j = 0; j < currencyNames.size(); j++) {
                        rate = 0;
                        try {
                            // A code with no rate makes requireNonNull throw; the catch leaves
                            // rate at 0, stored as 0.0.
                            double baseRate = Double.parseDouble(Objects.requireNonNull(rates.get(currencyNames.get(i))));
                            double specificRate = Double.parseDouble(Objects.requireNonNull(rates.get(currencyNames.get(j))));
                            if (baseRate > 0) {
                                // Example: rates USD 1.10 and GBP 0.85 give USDGBP = 0.85 / 1.10 ≈
                                // 0.7727, and USDUSD comes out 1.0.
                                rate = specificRate / baseRate;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        pairRates.put(currencyNames.get(i) + currencyNames.get(j), String.valueOf(rate));
                        // A pair's time is the quote time of its second code.
                        pairDateTimes.put(currencyNames.get(i) + currencyNames.get(j), rateDateTimes.get(currencyNames.get(j)));
                    }
                }
                
                SharedPreferences.Editor editor;
                if (names != null && pairRates != null) {
                    // The files are written key by key and never cleared, so keys missing from
                    // this load keep earlier values.
                    editor = context.getSharedPreferences("TTCurrencyConverterNames", Context.MODE_PRIVATE).edit();
                    Enumeration<String> keys = names.keys();
                    while (keys.hasMoreElements()) {
                        String key = keys.nextElement();
                        editor.remove(key);
                        editor.putString(key, names.get(key));
                    }
                    editor.apply();
                    
                    editor = context.getSharedPreferences("TTCurrencyConverterRates", Context.MODE_PRIVATE ).edit();
                    Enumeration<String> rateKeys = pairRates.keys();
                    while (rateKeys.hasMoreElements()) {
                        String key =  rateKeys.nextElement();
                        editor.remove(key);
                        editor.putString(key, pairRates.get(key));
                    }
                    editor.apply();
                    
                    editor = context.getSharedPreferences("TTCurrencyConverterDateTime", Context.MODE_PRIVATE).edit();
                    Enumeration<String> timeKeys = pairDateTimes.keys();
                    while (timeKeys.hasMoreElements()) {
                        String key =  timeKeys.nextElement();
                        editor.remove(key);
                        editor.putString(key, pairDateTimes.get(key));
                    }
                    editor.apply();
                }
                
                state.setRates(names, this.pairRates, this.pairDateTimes);
            }
        } else {
            new RatesCleaner(context, state).clean();
            CurrencyActivity.showError(context, cacheStatus);
        }
        // Stale or cached data: refresh from the server
        if (cacheStatus == 0 || cacheControl.equals("max-stale=" + 60 * 60 * 24)) {
            // This test sits outside the status check, so a max-stale load (60 * 60 * 24 = 86400
            // seconds, one day) triggers it even after a failure. The follow-up uses no-cache, so
            // it fails the max-stale test and repeats only if its own result is stale.
            new CurrencyLoader(context,state, "no-cache").execute();
        }
    }

    /**
     * Fills the placeholder with EUREUR plus one EUR symbol per code in names. Example: names
     * holding USD and GBP gives EUREUR+EURUSD+EURGBP+, in Hashtable enumeration order with a
     * trailing plus; with no names, only EUREUR is asked.
     */
    public String buildEurRatesUrl() {
        String urlString = context.getResources().getString(R.string.server_url) + context.getResources().getString(R.string.tt_eur_currency_rates_url);
        String currIdsStr = "";
        Enumeration<String> keys = names.keys();
        currIdsStr += "EUR" + "EUR" + "+";
        while (keys.hasMoreElements()) {
            currIdsStr += "EUR" + keys.nextElement() + "+";
        }
        return urlString.replace("__CURRENCIES_NAMES_HOLDER__", currIdsStr);
    }
    
    /**
     * Rates are keyed by the Symbol's target code only; the source code must be non-empty but is
     * otherwise ignored. A Quote with no last gets rate 1, with no dateTime an empty time. A null
     * stream leaves every table untouched.
     */
    public void parseEurRates(InputStream stream) throws Exception {
        if (stream != null) {
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setValidating(false);
                SAXParser parser = factory.newSAXParser();

                parser.parse(stream, new DefaultHandler() {
                    @Override
                    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
                        if (localName.equals("Symbol")) {
                            pendingFrom = atts.getValue("currencyFrom");
                            pendingTo = atts.getValue("currencyTo");
                        }
                        if (localName.equals("Quote")) {
                            pendingRate = atts.getValue("last");
                            if(pendingRate == null)
                                pendingRate = "1";
                            pendingDateTime = atts.getValue("dateTime");
                            if(pendingDateTime == null)
                                pendingDateTime = "";
                            // A Quote with no Symbol waiting is ignored; clearing the codes means
                            // a second Quote under one Symbol is ignored too.
                            if(!pendingFrom.equals("") && !pendingTo.equals("")){
                                rates.put(pendingTo, pendingRate);
                                rateDateTimes.put(pendingTo, pendingDateTime);
                                pendingFrom = "";
                                pendingTo = "";
                            }
                        }
                    }
                    @Override public void endElement(String namespaceURI, String localName, String qName) throws SAXException {}
                });
                stream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                stream.close();
                // Rethrown so doInBackground returns -1; the pruning below is skipped.
                throw ex;
            }
            // Drop currencies that came without a rate
            for (int i = 0; i < currencyNames.size(); i++) {
                String currencyCode = currencyNames.get(i);
                if(!rates.containsKey(currencyCode)){
                    currencyNames.remove(i);
                    names.remove(currencyCode);
                    // Restart from 0 after each removal, because remove(i) shifts later items
                    // left.
                    i = -1;
                }
            }
        }
    }
}
