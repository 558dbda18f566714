// Stand-in for the rilixtech CountryCodePicker widget (not served): shows the chosen country's calling
// code (India, +91, until the user picks another); a tap opens the list of countries to pick from.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends TextView {
    /**
     * The picker offers only these fifteen countries in this stub, whereas the real
     * CountryCodePicker lists every country.
     */
    private static final String[] COUNTRIES = {"IN 91", "AE 971", "AU 61", "BD 880", "CA 1", "GB 44", "KW 965",
            "LK 94", "MY 60", "NP 977", "OM 968", "QA 974", "SA 966", "SG 65", "US 1"};
    private String selected = COUNTRIES[0];

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
        setOnClickListener(v -> {
            String[] names = new String[COUNTRIES.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = new Locale("", COUNTRIES[i].substring(0, 2)).getDisplayCountry() + " (+" + COUNTRIES[i].substring(3) + ")";
            }
            new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> {
                selected = COUNTRIES[which];
                show();
            }).show();
        });
    }

    private void show() {
        setText(selected.substring(0, 2) + " +" + selected.substring(3) + " \u25BE");
    }

    /** The calling code's digits, without "+". */
    public String getSelectedCountryCode() {
        return selected.substring(3);
    }
}
