// Stand-in for the hbb20 country code picker: a spinner of libphonenumber's regions that reads and checks the number in its edit text.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends Spinner {
    /** OnCountryChangeListener. */
    public interface h_2 {
        default void a() {
        }
    }

    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private final List<String> regions = new ArrayList<>();
    private EditText numberEdit;
    private h_2 countryChangeListener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        regions.addAll(util.getSupportedRegions());
        regions.sort(Comparator.comparing(region -> new Locale("", region).getDisplayCountry()));
        List<String> labels = new ArrayList<>();
        for (String region : regions) {
            labels.add(new Locale("", region).getDisplayCountry() + " +" + util.getCountryCodeForRegion(region));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Countries are picked from a plain drop-down list, whereas the hbb20 picker opens a
        // searchable dialog.
        setAdapter(adapter);
        setSelection(Math.max(0, regions.indexOf(Locale.getDefault().getCountry())));
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (countryChangeListener != null) {
                    countryChangeListener.a();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setEditText_registeredCarrierNumber(EditText editText) {
        numberEdit = editText;
    }

    public void setOnCountryChangeListener(h_2 listener) {
        countryChangeListener = listener;
    }

    public int getSelectedCountryCodeAsInt() {
        return util.getCountryCodeForRegion(regions.get(getSelectedItemPosition()));
    }

    public String getSelectedCountryCode() {
        return String.valueOf(getSelectedCountryCodeAsInt());
    }

    /** isValidFullNumber: the typed number is a valid number of the picked country. */
    public boolean f() {
        Phonenumber.PhoneNumber number = enteredNumber();
        return number != null && number.getCountryCode() == getSelectedCountryCodeAsInt() && util.isValidNumber(number);
    }

    /** The calling code and national number, digits only. */
    public String getFullNumber() {
        Phonenumber.PhoneNumber number = enteredNumber();
        if (number == null) {
            return getSelectedCountryCode() + numberEdit.getText().toString().replaceAll("\\D", "");
        }
        return util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1);
    }

    public String getFullNumberWithPlus() {
        return "+" + getFullNumber();
    }

    public String getFormattedFullNumber() {
        Phonenumber.PhoneNumber number = enteredNumber();
        return number == null ? getFullNumberWithPlus() : util.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    private Phonenumber.PhoneNumber enteredNumber() {
        try {
            return util.parse(numberEdit.getText().toString(), regions.get(getSelectedItemPosition()));
        } catch (NumberParseException e) {
            return null;
        }
    }
}
