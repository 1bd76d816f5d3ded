/*
 * Fills a spinner with the phone codes from a resource array, each shown with a leading plus, and
 * maps selections back to codes by index. The labels array and phoneCodes share indices, so the
 * selected position reads its code straight from phoneCodes.
 */
package com.lordaza.contryCodePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.lordaza.R;

/**
 * The app's country-code picker: a list of the countries' phone codes, India's first.
 */
public class CountryCodePicker extends AppCompatSpinner {
    private final int[] phoneCodes;
    // Whether the keyboard opens with the search of the list; the list has no search.
    private boolean keyboardAutoPopOnSearch = true;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        phoneCodes = getResources().getIntArray(R.array.country_phone_codes);
        String[] labels = new String[phoneCodes.length];
        // A code of 44 becomes the label "+44".
        for (int i = 0; i < phoneCodes.length; i++) labels[i] = "+" + phoneCodes[i];
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels));
    }

    public void setKeyboardAutoPopOnSearch(boolean keyboardAutoPopOnSearch) {
        this.keyboardAutoPopOnSearch = keyboardAutoPopOnSearch;
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + phoneCodes[getSelectedItemPosition()];
    }

    // Selects the country of the phone code; an unknown code leaves the selection as it is.
    public void setCountryForPhoneCode(int phoneCode) {
        // The loop doesn't stop at a match, so a code listed twice ends on its last position.
        for (int i = 0; i < phoneCodes.length; i++) {
            if (phoneCodes[i] == phoneCode) setSelection(i);
        }
    }
}
