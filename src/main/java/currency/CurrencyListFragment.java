/*
 * Dialog fragment that lists currencies to choose from, with a search box filtering the list. G
 * reads currency ids, names and a fromTo index from the fragment's argument bundle. H then
 * inflates the layout, builds the adapter from those arrays and wires up the search box, the list
 * view and the dialog key listener. E requires the host activity to implement
 * CurrencySelectionListener and keeps it in holder.
 */
package currency;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.l_2;
import androidx.fragment.app.x_2;

import com.bralevex.world.numbertracker.R;
import com.bralevex.world.numbertracker.traveling.currency.view.TouchListView;

import currency.ui.CurrencyListAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class CurrencyListFragment extends l_2 {
  /**
   * Written to c0 in G, together with the fullscreen window style in d0_3.
   */
  public static final int DEFAULT_STYLE;
  public CurrencyListAdapter adapter;
  public String[] currencyIds;
  public String[] currencyNames;
  /**
   * Read from the "fromTo" argument in G.
   */
  public int fromToIndex;
  public final CurrencyDropListener dropListener = new CurrencyDropListener(this);
  public CurrencyConverterFragment.CurrencySelectionListener holder;
  public TouchListView listView;

  static {
    DEFAULT_STYLE = 0;
  }

  /**
   * Keeps the activity as the selection holder; if the cast fails, the ClassCastException is
   * rethrown with a message naming the activity.
   */
  @Override
  public final void E(Activity activity) {
    J = true;
    try {
      this.holder = (CurrencyConverterFragment.CurrencySelectionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity + " must implement ICurrencyFragmentHolder");
    }
  }

  /**
   * Reads the bundle held in m_3; a missing "currenciesIds" or "currenciesNames" key gives null,
   * and refreshAdapter, which loops over both arrays, then throws during H.
   */
  @Override
  public final void G(Bundle bundle) {
    super.G(bundle);
    if (x_2.K(2)) {
      Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131886459");
    }
    this.c0 = DEFAULT_STYLE;
    this.d0_3 = R.style.ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen;
    this.currencyIds = this.m_3.getStringArray("currenciesIds");
    this.currencyNames = this.m_3.getStringArray("currenciesNames");
    this.fromToIndex = this.m_3.getInt("fromTo");
  }

  /**
   * The search watcher is registered before the adapter exists; this works because onTextChanged
   * fires only on later edits, by which time adapter is assigned.
   */
  @SuppressLint({"SetTextI18n"})
  @Override
  public final View H(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View inflate = layoutInflater.inflate(R.layout.fragment_currency_list, viewGroup, true);
    ((EditText) inflate.findViewById(R.id.searchView)).addTextChangedListener(new TextWatcher() {
      @Override
      public final void afterTextChanged(Editable editable) {
      }

      @Override
      public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each edit filters on the whole current text, not just the changed part.
        CurrencyListFragment.this.adapter.filter.filter(charSequence);
      }
    });
    this.adapter = new CurrencyListAdapter(this);
    refreshAdapter();
    this.listView = inflate.findViewById(R.id.tt_currenciesChoiceListView);
    this.listView.setAdapter(this.adapter);
    this.listView.setDropListener(this.dropListener);
    // The divider drawable and its height are taken from the application context's resources.
    Context applicationContext = j().getApplicationContext();
    this.listView.setScrollingCacheEnabled(false);
    this.listView.setVerticalFadingEdgeEnabled(false);
    this.listView.setSoundEffectsEnabled(true);
    this.listView.setDivider(applicationContext.getResources().getDrawable(R.drawable.list_divider));
    this.listView.setDividerHeight(applicationContext.getResources().getDimensionPixelOffset(R.dimen.tt_list_view_divider_height));
    // j0 must already hold the dialog when H runs; otherwise requireNonNull throws before the
    // back-key listener is attached.
    Dialog dialog = this.j0;
    Objects.requireNonNull(dialog);
    dialog.setOnKeyListener(new DialogKeyListener(this));
    return inflate;

  }

  /**
   * Rebuilds the adapter from the arrays: the ids become the list items and a fresh currencyCodes
   * list, and the names a fresh currencyNames list. With ids {"USD","EUR"}, for example, the
   * adapter ends with two items and currencyCodes [USD, EUR].
   */
  public final void refreshAdapter() {
    Objects.requireNonNull(this.adapter);
    // Clearing first keeps repeated calls from duplicating items.
    this.adapter.clear();
    for (int i = 0; i < this.currencyIds.length; i++) {
      this.adapter.add(this.currencyIds[i]);
    }
    ArrayList<String> codes = new ArrayList<>();
    for (int i = 0; i < this.currencyIds.length; i++) {
      codes.add(this.currencyIds[i]);
    }
    this.adapter.currencyCodes = codes;
    ArrayList<String> names = new ArrayList<>();
    for (int i = 0; i < this.currencyNames.length; i++) {
      names.add(this.currencyNames[i]);
    }
    this.adapter.currencyNames = names;
    this.adapter.notifyDataSetChanged();
  }

}
