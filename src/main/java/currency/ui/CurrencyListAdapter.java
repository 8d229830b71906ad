/*
 * Feeds a list of currencies to an Android list view and lets the user filter and pick one. The
 * constructor copies the fragment's code and name arrays into two lists matched by index, which
 * drive what is shown. It also builds CurrencyRate objects as the full, unfiltered source.
 * CurrencyFilter searches that source and replaces the shown lists. A tap on a currency row passes
 * its code and the fragment's fromToIndex to fragment.holder.setSelectedCurrency.
 */
package currency.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevex.world.numbertracker.R;

import currency.CurrencyListFragment;

import model.CurrencyRate;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyListAdapter extends ArrayAdapter {
  public final CurrencyListFragment fragment;
  public final Context mContext;
  /**
   * Shown codes and names, matched by index; getCount and getView read them, and publishResults
   * swaps in filtered copies.
   */
  public List<String> currencyCodes, currencyNames;
  /**
   * Full CurrencyRate list, built once in the constructor; every filter pass starts from it, so
   * earlier filters never narrow later ones.
   */
  public ArrayList rates;

  public List<CurrencyRate> filteredRates;
  public CurrencyFilter filter;

  public CurrencyListAdapter(CurrencyListFragment fragment) {
    super(fragment.a0().getApplicationContext(), R.layout.item_currency_list);
    this.fragment = fragment;
    filter = new CurrencyFilter();
    this.mContext = fragment.a0().getApplicationContext();

    int idx = 0;
    ArrayList<String> list = new ArrayList<>();
    int seq = 0;
    while (seq < fragment.currencyIds.length) {
      list.add(fragment.currencyIds[seq]);
      seq++;
    }
    this.currencyCodes = list;
    ArrayList<String> names = new ArrayList<>();
    int pos = 0;
    while (pos < this.fragment.currencyNames.length) {
      names.add(this.fragment.currencyNames[pos]);
      pos++;
    }
    this.currencyNames = names;

    ArrayList mRates = new ArrayList<>();
    // Bounded by the names array but also indexes currencyIds, so currencyIds must be at least as
    // long as currencyNames.
    while (idx < this.fragment.currencyNames.length) {
      mRates.add(new CurrencyRate(this.fragment.currencyIds[idx], this.fragment.currencyNames[idx]));
      idx++;
    }
    this.rates = mRates;
    this.filteredRates = new ArrayList<>();
  }

  @Override
  public final int getCount() {
    // Counts only the rows currently shown, so after filtering this is the filtered size.
    return currencyCodes.size();
  }

  @Override
  public final Object getItem(int position) {
    // Returns the currency code string, not a CurrencyRate.
    return currencyCodes.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  @SuppressLint("UseCompatLoadingForDrawables")
  public final android.view.View getView(int i, android.view.View convertView, ViewGroup parent) {
    String currencyId = currencyCodes.get(i);
    String name = currencyNames.get(i);
    ItemClickListener listener = new ItemClickListener(currencyId);

    // Codes "0" and "9" mark section headers
    if (currencyId.equals("0") || currencyId.equals("9")) {
      LayoutInflater inflater2 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View headerView = inflater2.inflate(R.layout.item_currency_title, parent, false);
      ((TextView) headerView.findViewById(R.id.tt_currencyName)).setText(name);
      headerView.setEnabled(false);
      return headerView;
    } else {
      LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View rowView = inflater.inflate(R.layout.item_currency_list, parent, false);

      ImageView icon = rowView.findViewById(R.id.tt_icon_sort);
      // The arrow depends on the position in the shown list. With 5 rows, row 1 gets the down
      // arrow, row 4 the up arrow, and rows 0, 2 and 3 the up-down arrow. After filtering, the
      // arrows follow the new positions.
      if (i == 1) {
        icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_down_row));
      } else if (i == getCount() - 1) {
        icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_up_row));
      } else {
        icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_up_down_row));
      }

      TextView currencyID = rowView.findViewById(R.id.tt_currencyID);
      currencyID.setText(currencyId);
      currencyID.setOnClickListener(listener);

      ImageView currencyFlag = rowView.findViewById(R.id.tt_currency_flag);
      currencyFlag.setOnClickListener(listener);


      TextView currencyName = rowView.findViewById(R.id.tt_currencyName);
      currencyName.setText(name);
      currencyName.setOnClickListener(listener);


      // The flag takes two lookups: a string resource named after the currency code gives a
      // drawable name, which is then resolved to the drawable. If either resource is missing, the
      // exception is swallowed and the flag stays empty.
      try {
        String pkg = mContext.getPackageName();//the package name
        int nameResId = mContext.getResources().getIdentifier(currencyId, "string", pkg);
        String flagName = mContext.getResources().getString(nameResId);
        int flagResId = mContext.getResources().getIdentifier(flagName, "drawable", pkg);
        currencyFlag.setImageDrawable(mContext.getResources().getDrawable(flagResId));
      } catch (Exception e) {
      }
      rowView.setEnabled(true);
      return rowView;
    }
  }


  @Override
  public final Filter getFilter() {
    return filter;
  }

  public final class CurrencyFilter extends Filter {

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
      // Lowercasing both the query and the fields makes the match case-insensitive. For example,
      // "eur" matches code "EUR" or a name containing "Euro".
      constraint = constraint.toString().toLowerCase();
      FilterResults result = new FilterResults();
      // An empty query restores the full list, section headers included. A non-empty query drops
      // the "0" and "9" headers, so results show no sections.
      if (constraint.length() == 0) {
        ArrayList<CurrencyRate> filterableList = new ArrayList<>(rates);
        result.values = filterableList;
        result.count = filterableList.size();
      } else {
        ArrayList<CurrencyRate> filteredItems = new ArrayList<>();
        CurrencyRate rate;
        for (int i = 0; i < rates.size(); ++i) {
          rate = (CurrencyRate) rates.get(i);
          if (!rate.currencyCode.equals("0") && !rate.currencyCode.equals("9")) {
            if (rate.currencyCode.toLowerCase().contains(constraint) || rate.currencyName.toLowerCase().contains(constraint)) {
              filteredItems.add(rate);
            }
          }
        }
        result.values = filteredItems;
        result.count = filteredItems.size();
      }

      return result;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {

      ArrayList<String> codes = new ArrayList<>();
      ArrayList<String> names = new ArrayList<>();
      // A null result leaves both shown lists empty instead of keeping the old ones.
      filteredRates = (List<CurrencyRate>) results.values;
      if (filteredRates != null) {
        CurrencyRate rate;
        for (int i = 0; i < filteredRates.size(); ++i) {
          rate = filteredRates.get(i);
          codes.add(rate.currencyCode);
          names.add(rate.currencyName);
        }
      }

      currencyCodes = codes;
      currencyNames = names;

      // Makes the list view call getCount and getView again with the new lists.
      notifyDataSetChanged();
    }

  }

  public final class ItemClickListener implements android.view.View.OnClickListener {
    public String currencyCode;

    public ItemClickListener(String currencyCode) {
      this.currencyCode = currencyCode;
    }


    @Override
    public final void onClick(android.view.View v) {
      // Header codes are ignored, so selecting a section title changes nothing.
      if (currencyCode.equals("0") || currencyCode.equals("9")) {
        return;
      }
      fragment.holder.setSelectedCurrency(currencyCode, fragment.fromToIndex);
    }
  }

}
