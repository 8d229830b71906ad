/*
 * Key listener for the currency list dialog. When the back key is released, it passes
 * RESULT_CANCELED and the hosting activity's intent, now carrying the currency names, to D on the
 * object returned by the fragment's A(). It always returns false, so the key event stays
 * unconsumed and the dialog's own back handling still runs.
 */
package currency;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.m_2;

import java.util.Objects;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
  public final CurrencyListFragment fragment;

  public DialogKeyListener(CurrencyListFragment currencyListFragment) {
    this.fragment = currencyListFragment;
  }

  @Override // android.content.DialogInterface.OnKeyListener
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
    CurrencyListFragment currencyListFragment = this.fragment;
    Objects.requireNonNull(currencyListFragment);
    // Back key: hand the currency names back before the dialog closes.
    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
      m_2 target = currencyListFragment.A();
      Objects.requireNonNull(target);
      // putExtra changes and returns the activity's own intent, so the names stay on that intent
      // afterwards.
      target.D(currencyListFragment.p, Activity.RESULT_CANCELED, currencyListFragment.j().getIntent().putExtra("currenciesNames", currencyListFragment.currencyNames));
    }
    return false;
  }
}
