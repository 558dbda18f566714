// Stand-in for the Places SDK (only 6.x is served, without the API the app calls): the intent that opens
// the place search (AutocompleteActivity) and the reading of its result.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class Autocomplete {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra("place");
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra("status");
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private String country;

        /**
         * fields is ignored, so the picked Place always has its name, address and position, where
         * the SDK fills only the fields asked for.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
        }

        /** Only places in this country (ISO 3166 code) are offered. */
        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Intent build(Context context) {
            if (!Places.isInitialized()) throw new IllegalStateException("Places must be initialized first");
            return new Intent(context, AutocompleteActivity.class).putExtra("mode", mode.name()).putExtra("country", country);
        }
    }
}
