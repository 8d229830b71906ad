/*
 * Converts an amount typed on an on-screen keypad from one currency to another, and also into
 * eight listed currencies on a second pager page. Startup restores the saved pair and a stored
 * pair rate, applies locally cleaned rates through setRates, then starts a CurrencyLoader with
 * this fragment. Rates are strings keyed by concatenated codes; they are parsed into baseRate for
 * the pair and rate1 to rate8 for list slots 1 to 8, and loadRates re-reads them after the pair
 * changes. handleKeyInput edits inputBuffer, and updateInputDisplay and updateConvertedValues
 * multiply the parsed buffer by those rates. The display methods dereference decimalFormat,
 * decimalSeparator and the views set up in G and H, so those must have run first.
 */
package currency;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.l_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.z_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.traveling.currency.view.AutoFitTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;

import app.currency.AppConfig;
import app.currency.FormatHolder;
import app.currency.PreferenceStore;
import app.currency.RatesCleaner;
import app.listeners.CodesIsdListener;
import app.listeners.CodesPinListener;
import app.listeners.CodesSwitchListener;
import app.listeners.CountrySearchListener;
import app.listeners.MultiActionClickListener;
import app.listeners.TrafficFilterFourListener;
import app.listeners.TrafficFilterOneListener;
import app.listeners.TrafficFilterTwoListener;
import app.listeners.UserCallListener;
import app.listeners.UserValidateListener;
import currency.callback.ConverterCallback;
import currency.rates.CurrencyLoader;
import currency.ui.ViewPagerAdapter;

public class CurrencyConverterFragment extends m_2 implements ConverterCallback {
    /**
     * Codes of the current pair. Concatenated, they form the rates key, for example "EUR" + "USD"
     * gives "EURUSD". loadRates saves them under the same preference names that C reads back.
     */
    public String fromCurrencyKey;
    public String toCurrencyKey;
    /**
     * Parallel arrays built by setRates. Index 0 holds "0", and index 9 holds "9" when there are
     * at least eight codes; both are headers named from string resources. Slots 1 to 8 feed rate1
     * to rate8 and the page 2 rows.
     */
    public String[] currencyIds;
    public String[] currencyNames;
    /**
     * baseRate converts the typed amount into toCurrencyKey. rateN converts it into
     * currencyIds[N]. A value of 0 means no rate was found.
     */
    public double baseRate, rate1, rate2, rate3, rate4, rate5, rate6, rate7, rate8;
    public TextView[] dots;
    /**
     * Both maps are keyed by a concatenated code pair. rates holds the rate as text, and
     * lastUpdatedTimes holds a timestamp string.
     */
    public Hashtable<String, String> rates;
    public Hashtable<String, String> lastUpdatedTimes;
    public AutoFitTextView fromRateView, toRateView;
    /**
     * Pattern "0.0000#" gives four or five fraction digits. For example, 1.5 prints as "1.5000"
     * and 1.234567 as "1.23457".
     */
    public DecimalFormat decimalFormat;
    /**
     * Separator the keypad types. Before parsing it is swapped for ".", so Double.parseDouble
     * works whatever the locale.
     */
    public String decimalSeparator;
    /**
     * Text of the typed amount. It starts as "1" in C, and handleKeyInput never leaves it empty.
     */
    public final StringBuffer inputBuffer = new StringBuffer();
    public CurrencyListFragment currencyPicker;
    public LayoutInflater inflater;
    public TextView fromCurrencyLabel, fromValue0, fromValue1, fromValue2, fromValue3, fromValue4, fromValue5, fromValue6, fromValue7, toValue0, toValue1, toValue2, toValue3, toValue4, toValue5, toValue6, toValue7, fromCurrencyView, toCurrencyView, lastUpdatedView, decimalButton;
    public View rootView, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, backButton, swapButton;
    public LinearLayout dotsLayout;
    public ViewPager pager;
    public ViewPagerAdapter pagerAdapter;
    public View page1View, page2View;
    /**
     * Page restored from the "CurrentScreen" entry in H; P moves the pager back to it.
     */
    public int currentPage = 0;
    public MaterialButton reloadButton;
    /**
     * Becomes true only at the end of setRates' non-null branch. Until then the currency click
     * listener shows a toast instead of the picker.
     */
    public boolean ratesLoaded = false;
    /**
     * While false, the next key replaces the buffer; while true, it edits the buffer. It drops
     * back to false after a pause of more than 3000 ms between keys.
     */
    public boolean startNewInput = false;

    @Override
    public void C(Bundle savedInstanceState) {
        this.J = true;

        // The initial amount of one makes the displays show a one-unit conversion.
        inputBuffer.append("1");
        PreferenceStore preferenceStore = PreferenceStore.getInstance(j());
        fromCurrencyKey = preferenceStore.getString("fromCurrencyKey", "EUR");
        toCurrencyKey = preferenceStore.getString("toCurrencyKey", "USD");

        if (fromCurrencyKey.equals(toCurrencyKey)) {
            baseRate = 1.0;
        } else {
            // This is the same pair key format as the in-memory rates, for example "EURUSD".
            SharedPreferences ratesPrefs = j().getSharedPreferences("TTCurrencyConverterRates", Context.MODE_PRIVATE);
            try {
                // A missing key yields "0". That value, like a parse failure, ends as 0 and is
                // replaced by 1.0 below; with no stored "EURUSD", for example, baseRate becomes
                // 1.0.
                baseRate = Double.parseDouble(ratesPrefs.getString(this.fromCurrencyKey + toCurrencyKey, "0"));
            } catch (Exception e) {
                baseRate = 0;
            }
        }
        // Zero means the rate is unknown. Using 1.0 shows the amount unchanged rather than a
        // target of 0.
        if (baseRate == 0)
            baseRate = 1.0;

        updateInputDisplay();
        if (lastUpdatedView != null) {
            lastUpdatedView.setText("");
        }

        // Needs fromCurrencyView and toCurrencyView, which are set in H, to exist already.
        setupCurrencyViews();

        RatesCleaner ratesCleaner = new RatesCleaner(j(), this);
        ratesCleaner.clean();
        // The cleaned local rates are applied only when the names, rates and times maps are all
        // non-empty.
        boolean isRatesOk = !ratesCleaner.names.keySet().isEmpty() && !ratesCleaner.rates.keySet().isEmpty() && !ratesCleaner.times.keySet().isEmpty();

        if (isRatesOk) {
            this.setRates(ratesCleaner.names, ratesCleaner.rates, ratesCleaner.times);
        }

        // A new loader starts each time this runs, after any local rates are applied, and receives
        // this fragment.
        new CurrencyLoader(j().getApplicationContext(), this, "max-stale=86400").execute();
    }

    @Override
    @SuppressLint("InflateParams")
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the page shown before the state was saved; P applies it.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("CurrentScreen");
        }
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        dotsLayout = rootView.findViewById(R.id.layoutDots);
        fromCurrencyView = rootView.findViewById(R.id.tv_FromCurrency);
        toCurrencyView = rootView.findViewById(R.id.tv_ToCurrency);
        fromRateView = rootView.findViewById(R.id.at_FromCurrencyRate);
        toRateView = rootView.findViewById(R.id.at_ToCurrencyRate);

        // Both currency labels share one listener, which tells them apart by view identity.
        fromCurrencyView.setOnClickListener(currencyClickListener);
        toCurrencyView.setOnClickListener(currencyClickListener);
        fromRateView.setOnClickListener(rateClickListener);
        toRateView.setOnClickListener(rateClickListener);

        lastUpdatedView = rootView.findViewById(R.id.tv_last_date);
        swapButton = rootView.findViewById(R.id.iv_SwitchCurrencies);
        swapButton.setOnClickListener(new SwapClickListener(this));

        pager = rootView.findViewById(R.id.tt_curency_calculator_pager);
        pager.setOnPageChangeListener(pageChangeListener);

        // View page
        pagerAdapter = new ViewPagerAdapter();
        pager.setAdapter(pagerAdapter);
        // Page 1
        page1View = inflater.inflate(R.layout.fragment_currency_page_1, null, false);
        // Page 2
        page2View = inflater.inflate(R.layout.fragment_currency_page_2, null, false);
        // Page 1 is added before page 2, so pager positions 0 and 1 match the two dots drawn by
        // updateDots.
        pagerAdapter.addView(page1View);
        pagerAdapter.addView(page2View);

        oneButton = page1View.findViewById(R.id.tt_calculator_one);
        twoButton = page1View.findViewById(R.id.tt_calculator_two);
        threeButton = page1View.findViewById(R.id.tt_calculator_three);
        fourButton = page1View.findViewById(R.id.tt_calculator_four);
        fiveButton = page1View.findViewById(R.id.tt_calculator_five);
        sixButton = page1View.findViewById(R.id.tt_calculator_six);
        sevenButton = page1View.findViewById(R.id.tt_calculator_seven);
        eightButton = page1View.findViewById(R.id.tt_calculator_eight);
        nineButton = page1View.findViewById(R.id.tt_calculator_nine);
        zeroButton = page1View.findViewById(R.id.tt_calculator_zero);
        decimalButton = page1View.findViewById(R.id.tt_calculator_decimal);
        backButton = page1View.findViewById(R.id.tt_calculator_back);
        // decimalSeparator comes from G, so G must have run before this for the key to show text.
        decimalButton.setText(decimalSeparator);
        // Each keypad listener receives this fragment; the keys use several different listener
        // classes.
        oneButton.setOnClickListener(new DigitOneClickListener(this));
        twoButton.setOnClickListener(new TrafficFilterFourListener(this, 1));
        threeButton.setOnClickListener(new DigitThreeClickListener(this));
        fourButton.setOnClickListener(new UserValidateListener(this, 1));
        fiveButton.setOnClickListener(new UserCallListener(this, 1));
        sixButton.setOnClickListener(new CodesSwitchListener(this, 2));
        sevenButton.setOnClickListener(new CodesIsdListener(this, 2));
        eightButton.setOnClickListener(new CodesPinListener(this, 1));
        nineButton.setOnClickListener(new DigitNineClickListener(this));
        zeroButton.setOnClickListener(new CountrySearchListener(this, 1));
        decimalButton.setOnClickListener(new TrafficFilterOneListener(this, 1));
        backButton.setOnClickListener(new TrafficFilterTwoListener(this, 1));
        // A long press on the back key has its own listener, separate from its short click.
        backButton.setOnLongClickListener(new DigitLongClickListener(this));

        // Page 2
        fromCurrencyLabel = page2View.findViewById(R.id.tt_textViewThreeFromCurrencyId);
        // Row N shows currencyIds[N + 1] in fromValueN and the converted amount in toValueN;
        // updateConvertedValues fills them.
        fromValue0 = page2View.findViewById(R.id.tt_textViewFromCurrencyValue_0);
        toValue0 = page2View.findViewById(R.id.tt_textViewToCurrencyValue_0);
        fromValue1 = page2View.findViewById(R.id.tt_textViewFromCurrencyValue_1);
        toValue1 = page2View.findViewById(R.id.tt_textViewToCurrencyValue_1);
        fromValue2 = page2View.findViewById(R.id.tt_textViewFromCurrencyValue_2);
        toValue2 = page2View.findViewById(R.id.tt_textViewToCurrencyValue_2);
        fromValue3 = page2View.findViewById(R.id.tt_textViewFromCurrencyValue_3);
        toValue3 = page2View.findViewById(R.id.tt_textViewToCurrencyValue_3);
        fromValue4 = page2View.findViewById(R.id.tt_textViewFromCurrencyValue_4);
        toValue4 = page2View.findViewById(R.id.tt_textViewToCurrencyValue_4);
        fromValue5 = page2View.findViewById(R.id.tt_textViewFromCurrencyValue_5);
        toValue5 = page2View.findViewById(R.id.tt_textViewToCurrencyValue_5);
        fromValue6 = page2View.findViewById(R.id.tt_textViewFromCurrencyValue_6);
        toValue6 = page2View.findViewById(R.id.tt_textViewToCurrencyValue_6);
        fromValue7 = page2View.findViewById(R.id.tt_textViewFromCurrencyValue_7);
        toValue7 = page2View.findViewById(R.id.tt_textViewToCurrencyValue_7);

        return rootView;
    }

    /**
     * Only c does work: it redraws the dots so that the selected page is highlighted. a and b are
     * left empty.
     */
    public final ViewPager.h_2 pageChangeListener = new ViewPager.h_2() {
        @Override
        public void a() {
        }

        @Override
        public void b() {
        }

        @Override
        public void c(final int page) {
            updateDots(page, dotsLayout);
        }
    };

    @Override
    public void P() {
        this.J = true;
        ((ConverterHost) j()).setConverterCallback(this);

        Context context = j().getApplicationContext();
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    activeNetwork.isConnectedOrConnecting();
                }
            }
        }
        // The pager exists only after H has inflated it.
        if (pager != null) {
            pager.w(currentPage);
            updateDots(currentPage, dotsLayout);
        }
    }

    /**
     * Saves the pair, then recomputes baseRate and rate1 to rate8 from rates and refreshes every
     * display. D calls it when the picker returns with request code 1 and RESULT_CANCELED.
     */
    public void loadRates() {
        try {
            PreferenceStore preferenceStore = PreferenceStore.getInstance(j());
            // Saved under the names C reads, so the pair survives a restart. A failure here is
            // only logged and does not stop the reload.
            preferenceStore.putString("fromCurrencyKey", fromCurrencyKey);
            preferenceStore.putString("toCurrencyKey", toCurrencyKey);
            preferenceStore.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Before setRates has built a list, only the pair is saved, and the rates keep their old
        // values.
        if (currencyIds == null || currencyIds.length == 0) {
            return;
        }
        if (this.fromCurrencyKey.equals(this.toCurrencyKey)) {
            baseRate = 1.0;
            // This branch indexes slots 1 to 8 outside any try, so it needs currencyIds to have at
            // least nine entries. Slots whose id differs from fromCurrencyKey are read below.
            if (fromCurrencyKey.equals(currencyIds[1])) {
                rate1 = 1.0;
            }
            if (fromCurrencyKey.equals(currencyIds[2])) {
                rate2 = 1.0;
            }
            if (fromCurrencyKey.equals(currencyIds[3])) {
                rate3 = 1.0;
            }
            if (fromCurrencyKey.equals(currencyIds[4])) {
                rate4 = 1.0;
            }
            if (fromCurrencyKey.equals(currencyIds[5])) {
                rate5 = 1.0;
            }
            if (fromCurrencyKey.equals(currencyIds[6])) {
                rate6 = 1.0;
            }
            if (fromCurrencyKey.equals(currencyIds[7])) {
                rate7 = 1.0;
            }
            if (fromCurrencyKey.equals(currencyIds[8])) {
                rate8 = 1.0;
            }
        } else {
            // A missing pair key, or rates still being null, sets baseRate to 0. Unlike C, there
            // is no fallback to 1.0 here.
            try {
                baseRate = Double.parseDouble(Objects.requireNonNull(rates.get(this.fromCurrencyKey + this.toCurrencyKey)));
            } catch (Exception e) {
                baseRate = 0;
            }
        }
        // Slots 1 to 8 are read for the source currency, whether or not it equals the target.
        {
            // The key is the source code plus the slot code, for example "EUR" + "GBP". If the
            // lookup fails, a slot equal to the source gets 1.0, since no self-pair is stored, and
            // any other slot gets 0.
            try {
                rate1 = Double.parseDouble(Objects.requireNonNull(rates.get(this.fromCurrencyKey + this.currencyIds[1])));
            } catch (Exception e) {
                e.printStackTrace();
                if (fromCurrencyKey.equals(currencyIds[1])) {
                    rate1 = 1.0;
                } else {
                    rate1 = 0;
                }
            }
            try {
                rate2 = Double.parseDouble(Objects.requireNonNull(rates.get(this.fromCurrencyKey + this.currencyIds[2])));
            } catch (Exception e) {
                e.printStackTrace();
                if (fromCurrencyKey.equals(currencyIds[2])) {
                    rate2 = 1.0;
                } else {
                    rate2 = 0;
                }
            }
            try {
                rate3 = Double.parseDouble(Objects.requireNonNull(rates.get(this.fromCurrencyKey + this.currencyIds[3])));
            } catch (Exception e) {
                e.printStackTrace();
                if (fromCurrencyKey.equals(currencyIds[3])) {
                    rate3 = 1.0;
                } else {
                    rate3 = 0;
                }
            }
            try {
                rate4 = Double.parseDouble(Objects.requireNonNull(rates.get(this.fromCurrencyKey + this.currencyIds[4])));
            } catch (Exception e) {
                e.printStackTrace();
                if (fromCurrencyKey.equals(currencyIds[4])) {
                    rate4 = 1.0;
                } else {
                    rate4 = 0;
                }
            }
            try {
                rate5 = Double.parseDouble(Objects.requireNonNull(rates.get(this.fromCurrencyKey + this.currencyIds[5])));
            } catch (Exception e) {
                e.printStackTrace();
                if (fromCurrencyKey.equals(currencyIds[5])) {
                    rate5 = 1.0;
                } else {
                    rate5 = 0;
                }
            }
            try {
                rate6 = Double.parseDouble(Objects.requireNonNull(rates.get(this.fromCurrencyKey + this.currencyIds[6])));
            } catch (Exception e) {
                e.printStackTrace();
                if (fromCurrencyKey.equals(currencyIds[6])) {
                    rate6 = 1.0;
                } else {
                    rate6 = 0;
                }
            }
            try {
                rate7 = Double.parseDouble(Objects.requireNonNull(rates.get(this.fromCurrencyKey + this.currencyIds[7])));
            } catch (Exception e) {
                e.printStackTrace();
                if (fromCurrencyKey.equals(currencyIds[7])) {
                    rate7 = 1.0;
                } else {
                    rate7 = 0;
                }
            }
            try {
                rate8 = Double.parseDouble(Objects.requireNonNull(rates.get(this.fromCurrencyKey + this.currencyIds[8])));
            } catch (Exception e) {
                e.printStackTrace();
                if (fromCurrencyKey.equals(currencyIds[8])) {
                    rate8 = 1.0;
                } else {
                    rate8 = 0;
                }
            }
        }
        // Refreshes the labels and flags, then the amount, the list and the timestamp.
        setupCurrencyViews();
        updateLastUpdatedText();
    }

    @Override
    public void D(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the code given to the picker above, with RESULT_CANCELED reloads the
        // rates.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            loadRates();
        }
    }

    @Override
    public void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        // Output digits use the symbols of the locale from AppConfig. decimalSeparator below uses
        // the default locale's symbols instead.
        decimalFormat = new DecimalFormat("0.0000#", new DecimalFormatSymbols(AppConfig.getLocale(j())));
        decimalSeparator = String.valueOf(new DecimalFormatSymbols().getDecimalSeparator());
    }

    /**
     * Rebuilds two indicator views on every call, removing the old ones first, so repeated calls
     * do not stack dots.
     */
    public void updateDots(int page, LinearLayout dotsLayout) {

        dots = new TextView[2];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(j());
            // Every indicator shows the same HTML entity at the same size; only the color marks
            // the current page.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setGravity(Gravity.CENTER);
            dots[i].setTextColor(Color.parseColor("#FFF1F3"));
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0) {
            // For example, page 1 highlights the second dot. A page outside 0 to 1 is caught, and
            // every dot keeps the base color.
            try {
                dots[page].setTextColor(Color.parseColor("#FDC0C7"));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                dots[0].setTextColor(Color.parseColor("#FFF1F3"));
            }
        }
    }

    /**
     * -1 means no key has been pressed yet, so the first key can never trigger the timeout.
     */
    public long lastKeyTime = -1;

    /**
     * Applies one key to inputBuffer. "b" deletes one character, "h_b" clears, "d" adds the
     * separator, and any other value is appended. Trace with a "." separator: the buffer starts
     * "1" and is not continuing; "5" clears it and gives "5", "0" gives "50", and "d" gives "50.".
     * After more than 3 s idle, "7" starts over at "7".
     */
    public void handleKeyInput(String keyValue) {
        long currentTime = new Date().getTime();
        // A gap of more than 3000 ms makes the next key start a fresh amount.
        if (lastKeyTime != -1 && currentTime - lastKeyTime > 3000) {
            startNewInput = false;
        }
        lastKeyTime = currentTime;
        // On a fresh entry the old amount is discarded first, so "b" or "h_b" then leaves it
        // empty, and it becomes "0" below.
        if (!startNewInput) {
            inputBuffer.delete(0, inputBuffer.length());
        }

        if (keyValue.equals("b")) {
            // The buffer is never empty here while continuing, because every earlier call ended
            // with at least "0".
            if (startNewInput)
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
        } else if (keyValue.equals("h_b")) {
            if (startNewInput)
                inputBuffer.delete(0, inputBuffer.length());
        } else if (keyValue.equals("d")) {
            // A fresh decimal starts as "0" plus the separator. While continuing, the separator is
            // added only if it is not there yet.
            if (!startNewInput) {
                inputBuffer.append("0");
                inputBuffer.append(decimalSeparator);
            } else {
                if (!inputBuffer.toString().contains(decimalSeparator))
                    inputBuffer.append(decimalSeparator);
            }
        } else {
            // A lone "0" is replaced by the digit, so "0" then "7" gives "7" rather than "07".
            if (inputBuffer.length() == 1) {
                if (inputBuffer.toString().equals("0")) {
                    inputBuffer.delete(0, inputBuffer.length());
                }
            }
            inputBuffer.append(keyValue);
        }
        // Keeps the buffer parseable; Double.parseDouble would throw on "".
        if (inputBuffer.length() == 0) {
            inputBuffer.append("0");
        }

        updateInputDisplay();

        // A failure in the list refresh is only logged, so startNewInput is still set below.
        try {
            updateConvertedValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any key marks entry as continuing; the next key within 3 s edits this amount.
        startNewInput = true;
    }

    /**
     * Stores the maps, even null ones, before the check. With all three non-null, it builds the
     * code list, recomputes every rate and marks the rates as loaded.
     */
    public void setRates(Hashtable<String, String> names, Hashtable<String, String> rates,
                         Hashtable<String, String> lastUpdatedTimes) {
        this.rates = rates;
        this.lastUpdatedTimes = lastUpdatedTimes;

        if (names != null && rates != null && lastUpdatedTimes != null) {
            final Enumeration<String> namesKeysEnumeration = names.keys();
            final Vector<String> currencyIds = new Vector<>();
            // Hashtable key order is not defined, so the list order depends on the call to z_2.c
            // below. A failure in that call is only logged.
            while (namesKeysEnumeration.hasMoreElements()) {
                currencyIds.addElement(namesKeysEnumeration.nextElement());
            }
            try {
                z_2.c(currencyIds, j());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // "0" goes in front and shifts the codes up by one. "9" fits at index 9 only when
            // there are at least eight codes; otherwise the add throws and is logged. For example,
            // 30 codes give 32 entries, with codes at 1 to 8 and 10 to 31.
            currencyIds.add(0, "0");
            try {
                currencyIds.add(9, "9");
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.currencyIds = new String[currencyIds.size()];
            this.currencyNames = new String[currencyIds.size()];

            for (int i = 0; i < currencyIds.size(); i++) {
                final String currencyId = currencyIds.elementAt(i);
                if (currencyId != null) {
                    this.currencyIds[i] = currencyId;
                    this.currencyNames[i] = names.get(currencyId);
                }
            }

            try {
                // Header names for 0 and 9 come from resources. With fewer than ten entries, the
                // index 9 write throws after index 0 is already set.
                currencyNames[0] = j().getResources().getString(R.string.favorites);
                currencyNames[9] = j().getApplicationContext().getResources().getString(R.string.others);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The pair is forced to 1.0 when source and target match. Otherwise a missing rate
            // stays 0.0.
            try {
                baseRate = Double.parseDouble(Objects.requireNonNull(this.rates.get(this.fromCurrencyKey + toCurrencyKey)));
            } catch (Exception e) {
                baseRate = 0.0;
            }
            if (fromCurrencyKey.equals(toCurrencyKey)) {
                baseRate = 1.0;
            }
            // Same key scheme as loadRates. A missing rate or a list too short for the slot gives
            // 0; the slot equal to the source is set to 1 later by updateConvertedValues.
            try {
                rate1 = Double.parseDouble(Objects.requireNonNull(this.rates.get(this.fromCurrencyKey + this.currencyIds[1])));
            } catch (Exception e) {
                e.printStackTrace();
                rate1 = 0;
            }
            try {
                rate2 = Double.parseDouble(Objects.requireNonNull(this.rates.get(this.fromCurrencyKey + this.currencyIds[2])));
            } catch (Exception e) {
                e.printStackTrace();
                rate2 = 0;
            }
            try {
                rate3 = Double.parseDouble(Objects.requireNonNull(this.rates.get(this.fromCurrencyKey + this.currencyIds[3])));
            } catch (Exception e) {
                e.printStackTrace();
                rate3 = 0;
            }
            try {
                rate4 = Double.parseDouble(Objects.requireNonNull(this.rates.get(this.fromCurrencyKey + this.currencyIds[4])));
            } catch (Exception e) {
                e.printStackTrace();
                rate4 = 0;
            }
            try {
                rate5 = Double.parseDouble(Objects.requireNonNull(this.rates.get(this.fromCurrencyKey + this.currencyIds[5])));
            } catch (Exception e) {
                e.printStackTrace();
                rate5 = 0;
            }
            try {
                rate6 = Double.parseDouble(Objects.requireNonNull(this.rates.get(this.fromCurrencyKey + this.currencyIds[6])));
            } catch (Exception e) {
                e.printStackTrace();
                rate6 = 0;
            }
            try {
                rate7 = Double.parseDouble(Objects.requireNonNull(this.rates.get(this.fromCurrencyKey + this.currencyIds[7])));
            } catch (Exception e) {
                e.printStackTrace();
                rate7 = 0;
            }
            try {
                rate8 = Double.parseDouble(Objects.requireNonNull(this.rates.get(this.fromCurrencyKey + this.currencyIds[8])));
            } catch (Exception e) {
                e.printStackTrace();
                rate8 = 0;
            }
            // Refreshes the displays before enabling the picker.
            this.updateLastUpdatedText();
            this.ratesLoaded = true;
        }
    }


    /**
     * For each slot k from 1 to 8, writes currencyIds[k] and amount * ratek into row k - 1. The
     * slot equal to the source shows the amount itself and sets its rate to 1. For example, 2.5
     * with rate3 = 0.86 shows "2.1500". A list shorter than nine entries throws, and every caller
     * catches it.
     */
    public void updateConvertedValues() {
        fromCurrencyLabel.setText(fromCurrencyKey);

        // The amount is parsed before the list check, so an unparseable buffer throws even when no
        // list exists.
        final String normalizedInput = inputBuffer.toString().replace(this.decimalSeparator, ".");
        final double amount = Double.parseDouble(normalizedInput);

        if (currencyIds == null || currencyIds.length == 0) {
            return;
        }
        double converted;

        converted = amount * rate1;
        fromValue0.setText(currencyIds[1]);
        if (fromCurrencyKey.equals(currencyIds[1])) {
            converted = amount;
            rate1 = 1;
        }
        toValue0.setText(decimalFormat.format(converted));

        converted = amount * rate2;
        fromValue1.setText(currencyIds[2]);
        if (fromCurrencyKey.equals(currencyIds[2])) {
            converted = amount;
            rate2 = 1;
        }
        toValue1.setText(decimalFormat.format(converted));

        converted = amount * rate3;
        fromValue2.setText(currencyIds[3]);
        if (fromCurrencyKey.equals(currencyIds[3])) {
            converted = amount;
            rate3 = 1;
        }
        toValue2.setText(decimalFormat.format(converted));
        converted = amount * rate4;

        fromValue3.setText(currencyIds[4]);
        if (fromCurrencyKey.equals(currencyIds[4])) {
            converted = amount;
            rate4 = 1;
        }
        toValue3.setText(decimalFormat.format(converted));

        converted = amount * rate5;
        fromValue4.setText(currencyIds[5]);
        if (fromCurrencyKey.equals(currencyIds[5])) {
            converted = amount;
            rate5 = 1;
        }
        toValue4.setText(decimalFormat.format(converted));

        converted = amount * rate6;
        fromValue5.setText(currencyIds[6]);
        if (fromCurrencyKey.equals(currencyIds[6])) {
            converted = amount;
            rate6 = 1;
        }
        toValue5.setText(decimalFormat.format(converted));

        converted = amount * rate7;
        fromValue6.setText(currencyIds[7]);
        if (fromCurrencyKey.equals(currencyIds[7])) {
            converted = amount;
            rate7 = 1;
        }
        toValue6.setText(decimalFormat.format(converted));

        converted = amount * rate8;
        fromValue7.setText(currencyIds[8]);
        if (fromCurrencyKey.equals(currencyIds[8])) {
            converted = amount;
            rate8 = 1;
        }
        toValue7.setText(decimalFormat.format(converted));
    }

    /**
     * Each call looks the reload button up again, makes it visible and gives it a new listener,
     * replacing the previous one. It then refreshes the pair labels and their flags.
     */
    public void setupCurrencyViews() {
        reloadButton = L.findViewById(R.id.cv_reload);
        reloadButton.setVisibility(View.VISIBLE);
        reloadButton.setOnClickListener(new MultiActionClickListener(this, 1));

        fromCurrencyView.setText(fromCurrencyKey);
        toCurrencyView.setText(toCurrencyKey);

        // fromTo 0 puts the flag left of the source code, and 1 puts it right of the target code.
        setCurrencyFlag(fromCurrencyView, fromCurrencyKey, 0);
        setCurrencyFlag(toCurrencyView, toCurrencyKey, 1);
    }

    public final View.OnClickListener currencyClickListener = new View.OnClickListener() {
        public void onClick(final View v) {
            final int fromTo;
            // The source label, or the source rate view, picks fromTo 0; any other view picks 1.
            if (v == fromCurrencyView || v == fromRateView) {
                fromTo = 0;
            } else {
                fromTo = 1;
            }
            if (ratesLoaded) {
                CurrencyListFragment dialogFragment = new CurrencyListFragment();
                Bundle args = new Bundle(0);
                // The picker receives the same parallel arrays, headers included, and the side
                // being chosen.
                args.putStringArray("currenciesIds", currencyIds);
                args.putStringArray("currenciesNames", currencyNames);
                args.putInt("fromTo", fromTo);
                dialogFragment.f0(args);
                currencyPicker = dialogFragment;

                // Make this fragment the picker's target with request code 1
                CurrencyConverterFragment target = CurrencyConverterFragment.this;
                m_2 picker = currencyPicker;
                x_2 pickerManager = picker.y;
                x_2 targetManager = target.y;
                // Two non-null y values that differ throw before anything is stored on the picker.
                if (pickerManager != null && targetManager != null && pickerManager != targetManager) {
                    throw new IllegalArgumentException("Fragment " + target
                            + " must share the same FragmentManager to be set as a target fragment");
                }
                // Walks from this fragment through A() until null; meeting the picker there
                // throws.
                for (m_2 fragment = target; fragment != null; fragment = fragment.A()) {
                    if (fragment.equals(picker)) {
                        throw new IllegalArgumentException("Setting " + target + " as the target of " + picker
                                + " would create a target cycle");
                    }
                }
                // When either y is null, the target itself is stored in picker.n; otherwise
                // target.l goes in picker.o and n is cleared.
                if (picker.y == null || target.y == null) {
                    picker.o = null;
                    picker.n = target;
                } else {
                    picker.o = target.l;
                    picker.n = null;
                }
                // Request code 1 is the value D checks before reloading.
                picker.p = 1;

                currencyPicker.m0(j().t(), "");

                // Make the picker dialog cancelable
                l_2 pickerDialog = currencyPicker;
                pickerDialog.e0 = true;
                Dialog shownDialog = pickerDialog.j0;
                if (shownDialog != null) {
                    shownDialog.setCancelable(true);
                }
            } else {
                // Shown until setRates has run with data, since there is no list to pick from.
                Toast.makeText(j(), "Please wait\u2026", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Scrolls via a runnable posted 200 ms later on the pager, skipped when there is no pager. The
     * runnable receives this listener, whose outer field gives it the fragment.
     */
    public final View.OnClickListener rateClickListener = new PageChangeListener() {
        @Override
        public void onClick(final View v) {
            final View pagerView = pager;
            if (pagerView == null) {
                return ;
            }
            pagerView.postDelayed(new ScrollToTopRunnable(this), 200);
        }
    };

    @SuppressLint("SetTextI18n")
    public void updateLastUpdatedText() {
        updateInputDisplay();
        try {
            updateConvertedValues();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String timestamp = lastUpdatedTimes.get(fromCurrencyKey + toCurrencyKey);
        if (timestamp != null) {
            try {
                Date date;
                // Each use of the shared FormatHolder formats is wrapped in a lock on
                // FormatHolder.class.
                synchronized (FormatHolder.class) {
                    FormatHolder.isoDateTimeFormat.parse(timestamp);
                    date = FormatHolder.isoDateTimeFormat.parse(timestamp);
                }
                String datePart;
                synchronized (FormatHolder.class) {
                    datePart = date == null ? " " : FormatHolder.dateFormat.format(date);
                }
                String timePart;
                synchronized (FormatHolder.class) {
                    timePart = date == null ? " " : FormatHolder.timeFormat.format(date);
                }
                lastUpdatedView.setText(z(R.string.last_updated) + ": " + datePart + "   " + timePart);
            } catch (Exception e) {
                e.printStackTrace();
                // An unparseable timestamp is shown as raw text rather than hiding the label.
                lastUpdatedView.setText(z(R.string.last_updated) + ": " + timestamp);
            }
        } else {
            // With no timestamp for the pair, only the label and a blank are shown.
            lastUpdatedView.setText(z(R.string.last_updated) + ": " + " ");
        }
    }

    /**
     * Base for rateClickListener. It exposes the enclosing fragment through outer to whatever
     * receives the listener.
     */
    public abstract class PageChangeListener implements View.OnClickListener {
        public final CurrencyConverterFragment outer = CurrencyConverterFragment.this;
    }

    /**
     * The host must implement this; P casts to it and registers the fragment.
     */
    public interface ConverterHost {
        void setConverterCallback(final ConverterCallback callback);
    }

    public interface CurrencySelectionListener {
        void setSelectedCurrency(String currencyKey, int fromTo);
    }

    /**
     * Two-step lookup: the currency code names a string resource, and that string's text names the
     * drawable. A code with no such string gives id 0, and getString then throws. fromTo 0 sets a
     * left drawable, 1 a right one, and any other value sets nothing.
     */
    public void setCurrencyFlag(final TextView textView, final String currencyKey, int fromTo) {
        final Resources resources = j().getResources();
        final Resources appResources = w();
        final int stringId = appResources.getIdentifier(currencyKey, "string", j().getPackageName());

        Drawable drawable = appResources.getDrawable(resources.getIdentifier(j().getString(stringId), "drawable", j().getPackageName()));

        if (fromTo == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (fromTo == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * Shows the raw buffer in the source view and the converted amount in the target view. For
     * example, "12,5" with a "," separator parses as 12.5, and with baseRate 1.08 shows "13.5000".
     * The buffer must parse as a number, or this throws.
     */
    public void updateInputDisplay() {
        final String inputString = inputBuffer.toString();
        final String normalizedInput = inputString.replace(this.decimalSeparator, ".");
        final double inputNumber = Double.parseDouble(normalizedInput);
        fromRateView.setText(inputString);
        toRateView.setText(decimalFormat.format(inputNumber * baseRate));
    }
}
