// Stand-in for the Places SDK (only 6.x is served, without the API the app calls): the place search
// screen. What is typed (3 letters or more) goes to the device's Geocoder; its addresses, in the country
// asked for, are listed, and a tap returns that place (RESULT_OK, read by Autocomplete.getPlaceFromIntent).
// Without a geocoder it ends with Autocomplete.RESULT_ERROR and a Status.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    /** The device's geocoder that this screen asks. */
    public Geocoder geocoder;
    private final List<Address> found = new ArrayList<>();
    private ArrayAdapter<String> lines;
    private EditText query;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Geocoder.isPresent()) {
            setResult(Autocomplete.RESULT_ERROR, new Intent().putExtra("status", new Status(CommonStatusCodes.ERROR, "No geocoder on this device")));
            finish();
            return;
        }
        geocoder = new Geocoder(this);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        query = new EditText(this);
        query.setHint("Search");
        message = new TextView(this);
        ListView list = new ListView(this);
        lines = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(lines);
        list.setOnItemClickListener((parent, view, position, id) -> pick(found.get(position)));
        screen.addView(query);
        screen.addView(message);
        screen.addView(list);
        setContentView(screen);
        query.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() >= 3) search(s.toString().trim());
            }
        });
    }

    private void search(String text) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Up to ten addresses are asked for; the Places service returns at most five
            // predictions.
            geocoder.getFromLocationName(text, 10, new Geocoder.GeocodeListener() {
                public void onGeocode(List<Address> addresses) {
                    runOnUiThread(() -> show(text, addresses, null));
                }

                public void onError(String error) {
                    runOnUiThread(() -> show(text, new ArrayList<>(), error));
                }
            });
        } else {
            new Thread(() -> {
                try {
                    List<Address> addresses = geocoder.getFromLocationName(text, 10);
                    runOnUiThread(() -> show(text, addresses, null));
                } catch (IOException e) {
                    runOnUiThread(() -> show(text, new ArrayList<>(), e.getMessage()));
                }
            }).start();
        }
    }

    /** Shows the addresses found for text, unless the user has typed on since. */
    private void show(String text, List<Address> addresses, String error) {
        if (!text.equals(query.getText().toString().trim())) return;
        String country = getIntent().getStringExtra("country");
        found.clear();
        lines.clear();
        for (Address a : addresses == null ? new ArrayList<Address>() : addresses) {
            // Addresses without a country code are kept even when a country is asked for, while
            // the SDK offers only places in that country.
            if (country != null && a.getCountryCode() != null && !country.equalsIgnoreCase(a.getCountryCode())) continue;
            found.add(a);
            lines.add(addressText(a));
        }
        message.setText(error != null ? error : found.isEmpty() ? "No places found" : "");
    }

    private static String addressText(Address a) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) text.append(i > 0 ? ", " : "").append(a.getAddressLine(i));
        return text.length() > 0 ? text.toString() : a.getFeatureName();
    }

    private void pick(Address a) {
        String name = a.getFeatureName() != null ? a.getFeatureName() : addressText(a);
        setResult(RESULT_OK, new Intent().putExtra("place", new Place(name, addressText(a), a.getLatitude(), a.getLongitude())));
        finish();
    }
}
