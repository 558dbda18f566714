/*
 * Reuses the restaurant list screen with a fixed title and keeps only rows that carry a coupon
 * title.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.os.Bundle;

import com.app.hungrez.model.RestuarantDataItem;

/**
 * Offers: the nearby restaurants that have an offer running (a coupon title), each row showing it,
 * paged like a category's list. Opened from the home header and from the login screen; when it is
 * all that is left of the app (the login screen finished), back returns to the login screen.
 */
public class OfferNewActivity extends RestorentListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the title is already on the intent when the superclass's
        // creation runs. It replaces any title the caller passed.
        getIntent().putExtra("title", "Offers for you");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean keep(RestuarantDataItem item) {
        // Null and empty coupon titles are both dropped.
        return item.getCouTitle() != null && !item.getCouTitle().isEmpty();
    }

    @Override
    public void onBackPressed() {
        // Starting login first and then letting back finish this screen leaves login in its place.
        if (isTaskRoot()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        super.onBackPressed();
    }
}
