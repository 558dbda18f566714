/*
 * Screen that only inflates the activity_review_book_atable layout when it is created; it has no
 * fields, listeners or other logic.
 */
package com.app.hungrez.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.hungrez.R;

public class ReviewBookATableActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_book_atable);
    }
}
