/*
 * Click listener shared by two screens and picked by kind: 0 opens the privacy policy page from
 * StartActivity through an ACTION_VIEW intent, and any other value starts a PairRateTask for the
 * currency converter's selected pair.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bralevex.world.numbertracker.activity.StartActivity;

import currency.CurrencyConverterFragment;
import currency.rates.PairRateTask;

import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StartActivity startActivity = (StartActivity) this.target;
                Objects.requireNonNull(startActivity);
                startActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/privacy-policy.html")));
                return;
            default:
                CurrencyConverterFragment currencyConverterFragment = (CurrencyConverterFragment) this.target;
                Objects.requireNonNull(currencyConverterFragment);
                // The task gets a0(), the fragment itself and the from and to currency keys as
                // they stand at click time, and is started with an empty Integer array.
                new PairRateTask(currencyConverterFragment.a0(), currencyConverterFragment, currencyConverterFragment.fromCurrencyKey, currencyConverterFragment.toCurrencyKey).execute(new Integer[0]);
                return;
        }
    }
}
