/*
 * Robolectric tests that drive the currency converter screen against a local HTTPS rates server,
 * then check its views, toasts and stored preferences. Every AsyncTask goes through a counting
 * wrapper around the real thread pool. await idles the main looper until that count is zero, the
 * looper is idle and the test's condition holds. open, pick and tearDown all depend on await to
 * wait for loads. Most tests start the server first through openWithServer. The offline test
 * instead seeds the three preference files and starts no server.
 */
package currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import apptest.DeviceFixture;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.traveling.currency.CurrencyActivity;
import com.sun.net.httpserver.HttpsServer;

import app.currency.PreferenceStore;
import ratesserver.RatesServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.ResponseCache;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

/** Conscrypt off: the JDK's TLS, which the rates server's client context uses, can't start under it. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CurrencyConverterTest {
    /** Background tasks handed to the executor and not yet finished, this test's and earlier ones'. */
    private static final AtomicInteger running = new AtomicInteger();
    /**
     * Null unless the test went through openWithServer, so tearDown stops a server only in that
     * case.
     */
    private HttpsServer server;

    @Before
    public void setUp() throws Exception {
        // Replaces the executor of every AsyncTask: work still runs on the real thread pool, but
        // it is counted so that await can tell when background loads have ended.
        ShadowPausedAsyncTask.overrideExecutor(work -> {
            // The count rises before the task is queued, so await sees the task even while no pool
            // thread has picked it up yet.
            running.incrementAndGet();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                try {
                    work.run();
                } finally {
                    // This is in finally so that work which throws still lowers the count;
                    // otherwise await would run out its whole timeout and fail.
                    running.decrementAndGet();
                }
            });
        });
        PreferenceStore.instance = null;
        DeviceFixture.adIdsSaved();
        // HTTPS connections opened after this point use the rates server's client context.
        HttpsURLConnection.setDefaultSSLSocketFactory(RatesServer.clientContext(RatesServer.DIR).getSocketFactory());
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits for every counted task and main-looper message to finish before the server stops,
        // so no load from this test is still running against it.
        await(() -> true);
        if (server != null) {
            server.stop(0);
        }
        // The default response cache is process-wide, so clearing it stops a cache set during this
        // test from answering a later test's requests.
        ResponseCache.setDefault(null);
    }

    /** Idles the main looper until the background tasks are done and the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 750 rounds with a 20 ms sleep each give about 15 seconds before the test fails.
        for (int i = 0; i < 750; i++) {
            // Idling first runs whatever background work has posted to the main thread, before the
            // count and the condition are checked.
            shadowOf(Looper.getMainLooper()).idle();
            // isIdle is checked again because a task may post a new message after idle has
            // returned.
            if (running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private CurrencyConverterFragment open() throws Exception {
        CurrencyConverterFragment fragment = Robolectric.setupActivity(CurrencyActivity.class).currencyFragment;
        await(() -> fragment.ratesLoaded);
        return fragment;
    }

    private CurrencyConverterFragment openWithServer() throws Exception {
        // The server must already be listening, because open waits for the screen's first load to
        // finish.
        server = RatesServer.start(RatesServer.PORT, RatesServer.DIR);
        return open();
    }

    private void cutAnswer(String path, String xml) {
        // The old handler has to be removed first, because an HttpServer rejects a second context
        // on the same path.
        server.removeContext(path);
        server.createContext(path, exchange -> RatesServer.reply(exchange, xml));
    }

    /** Opens the picker from the view, filters it by the query and picks the one row left. */
    private static CurrencyListFragment pick(CurrencyConverterFragment f, TextView view, String query) throws Exception {
        view.performClick();
        CurrencyListFragment picker = f.currencyPicker;
        assertTrue(picker.j0.isShowing());
        ((EditText) picker.L.findViewById(R.id.searchView)).setText(query);
        // This waits until the filter has left exactly one row, rather than assuming setText
        // filtered the list at once.
        await(() -> picker.adapter.getCount() == 1);
        // Builds row 0 afresh from the adapter and clicks its code view, which is what selects the
        // currency.
        picker.adapter.getView(0, null, picker.listView).findViewById(R.id.tt_currencyID).performClick();
        await(() -> true);
        return picker;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void loadsRatesAndConvertsTheKeypadAmount() throws Exception {
        CurrencyConverterFragment f = openWithServer();
        assertEquals("EUR", text(f.fromCurrencyView));
        assertEquals("USD", text(f.toCurrencyView));
        assertEquals("1.0850", text(f.toRateView));
        assertTrue(text(f.lastUpdatedView).startsWith("Last updated: ") && text(f.lastUpdatedView).endsWith("16:00:00"));
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("TTCurrencyConverterRates", Context.MODE_PRIVATE);
        // USD to GBP is stored as a cross rate of the two EUR quotes: 0.856 / 1.085, about
        // 0.78894.
        assertEquals(0.856 / 1.085, Double.parseDouble(stored.getString("USDGBP", "0")), 1e-9);

        f.oneButton.performClick();
        f.twoButton.performClick();
        f.decimalButton.performClick();
        f.fiveButton.performClick();
        assertEquals("12.5", text(f.fromRateView));
        // 12.5 × 1.085 = 13.5625.
        assertEquals("13.5625", text(f.toRateView));
        // Page 2: the first eight codes in order, EUR itself unchanged.
        assertEquals("EUR", text(f.fromCurrencyLabel));
        assertEquals("AUD", text(f.fromValue0));
        // Each row is 12.5 times that code's rate from EUR. For AUD, 20.5625 / 12.5 gives 1.645;
        // for JPY, 2031.25 / 12.5 gives 162.5.
        assertEquals("20.5625", text(f.toValue0));
        assertEquals("EUR", text(f.fromValue4));
        assertEquals("12.5000", text(f.toValue4));
        assertEquals("JPY", text(f.fromValue7));
        assertEquals("2031.2500", text(f.toValue7));

        // The reload button fetches the one pair again.
        f.rates.put("EURUSD", "9");
        // The planted 9 would give 112.5, so seeing 13.5625 again shows that the reload replaced
        // it with the server's 1.085.
        f.reloadButton.performClick();
        await(() -> true);
        assertEquals("13.5625", text(f.toRateView));
    }

    @Test
    public void keypadReplacesLoneZeroTakesOneSeparatorAndBacksOff() throws Exception {
        CurrencyConverterFragment f = openWithServer();
        f.zeroButton.performClick();
        f.sevenButton.performClick();
        f.decimalButton.performClick();
        f.decimalButton.performClick();
        f.fiveButton.performClick();
        // Typing 0 then 7 gives 7, not 07, because a lone zero is replaced; the second separator
        // is ignored.
        assertEquals("7.5", text(f.fromRateView));
        f.backButton.performClick();
        f.backButton.performClick();
        // The two backs remove the 5 and then the separator.
        assertEquals("7", text(f.fromRateView));
        f.backButton.performClick();
        assertEquals("0", text(f.fromRateView));
        f.threeButton.performClick();
        f.fourButton.performClick();
        // True means the long click was handled, and it clears 34 straight to 0.
        assertTrue(f.backButton.performLongClick());
        assertEquals("0", text(f.fromRateView));
        assertEquals("0.0000", text(f.toRateView));
    }

    @Test
    public void swapExchangesTheCurrenciesAndConvertsBack() throws Exception {
        CurrencyConverterFragment f = openWithServer();
        f.swapButton.performClick();
        assertEquals("USD", text(f.fromCurrencyView));
        assertEquals("EUR", text(f.toCurrencyView));
        // Converting back gives 1 / 1.085 = 0.921659, which is shown here with five decimals.
        assertEquals("0.92166", text(f.toRateView));
        assertEquals("AUD", text(f.fromValue0));
        // AUD from USD: 1.645 / 1.085 = 1.516129.
        assertEquals("1.51613", text(f.toValue0));
    }

    @Test
    public void pickingACurrencyFromTheFilteredListSetsItAndReloads() throws Exception {
        CurrencyConverterFragment f = openWithServer();
        // The query "pound" leaves GBP alone, so the filter matches names as well as codes.
        CurrencyListFragment picker = pick(f, f.toCurrencyView, "pound");

        assertFalse(picker.j0.isShowing());
        assertEquals("GBP", text(f.toCurrencyView));
        assertEquals("0.8560", text(f.toRateView));
        // Index 2 of the compound drawables is the right-hand one.
        assertEquals(R.drawable.flag_gbp, shadowOf(f.toCurrencyView.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals("GBP", PreferenceStore.getInstance(f.j()).getString("toCurrencyKey", ""));
    }

    @Test
    public void failedLoadKeepsTheCachedRatesAndShowsTheInternetError() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // No server is started in this test, so the load fails; the names, a 1.2 EUR to USD rate
        // and its time are seeded first.
        app.getSharedPreferences("TTCurrencyConverterNames", Context.MODE_PRIVATE).edit()
                .putString("EUR", "Euro").putString("USD", "US Dollar").commit();
        app.getSharedPreferences("TTCurrencyConverterRates", Context.MODE_PRIVATE).edit()
                .putString("EURUSD", "1.2").putString("EUREUR", "1").commit();
        app.getSharedPreferences("TTCurrencyConverterDateTime", Context.MODE_PRIVATE).edit()
                .putString("EURUSD", "2025-01-02T10:00:00").commit();

        CurrencyConverterFragment f = open();
        assertEquals("1.2000", text(f.toRateView));
        assertTrue(text(f.lastUpdatedView).endsWith("10:00:00"));
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingTheTargetAsSourceConvertsPageTwoFromIt() throws Exception {
        CurrencyConverterFragment f = openWithServer();
        // USD is already the target, so source and target end up the same and the rate is 1.
        pick(f, f.fromCurrencyView, "usd");
        assertEquals("USD", text(f.fromCurrencyView));
        assertEquals("1.0000", text(f.toRateView));
        assertEquals("AUD", text(f.fromValue0));
        // Page two now converts from USD, matching the swap case: 1.645 / 1.085 rounds to 1.51613.
        assertEquals("1.51613", text(f.toValue0));
    }

    @Test
    public void cutPairAnswerKeepsTheRateAndShowsAnError() throws Exception {
        CurrencyConverterFragment f = openWithServer();
        // The XML is cut short, and its root element is never closed.
        cutAnswer("/rates/pair", "<Quotes><Symbol currencyFrom=\"EUR\" currencyTo=\"USD\"/>");
        f.reloadButton.performClick();
        // Stops at whichever comes first, a toast or EURUSD reading 1; the checks below then
        // require the toast and the old rate.
        await(() -> ShadowToast.shownToastCount() > 0 || "1".equals(f.rates.get("EURUSD")));
        assertEquals("1.0850", text(f.toRateView));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unspecified_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWhileTheLoadRunsClosesItsDialog() {
        // The background work never runs, so the load is still going when the screen goes.
        ShadowPausedAsyncTask.overrideExecutor(work -> { });
        // Because no work runs, the counter stays at zero and tearDown's await returns at once;
        // the activity is taken down while its load is still pending.
        CurrencyActivity screen = Robolectric.buildActivity(CurrencyActivity.class).setup().pause().stop().destroy().get();
        assertFalse(screen.progressDialog.isShowing());
    }
}
