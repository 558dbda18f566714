// Stand-in for the CCAvenue India SDK (not served): the list form of the pay-options screen. It hosts the
// app's PaymentOptionsListAdapter; binding the tapped (selected) row opens the option's fragment in
// item_container, and Pay asks that fragment. Extras as PayOptionsActivity.
package com.ccavenue.indiasdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.PaymentOptionsListAdapter;
import listeners.PayOptionListener;
import viewmodel.PayOptionsViewModel;

public class PayOptionsListViewActivity extends AppCompatActivity implements PayOptionListener {
    private RecyclerView.Adapter<?> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_avenues_activity_pay_options_list);
        PayOptionsViewModel model = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        model.init(getIntent().getExtras());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaymentOptionsListAdapter(this, model, this);
        list.setAdapter(adapter);
        findViewById(R.id.btnPay).setOnClickListener(v -> AvenuesApplication.pay(this,
                getSupportFragmentManager().findFragmentByTag("frag"), model.getPaymentData()));
    }

    /** The adapter only moves the selection flag: rebinding turns the row into the selected one. */
    @Override
    public void onOptionClicked(int position, int sourceCode) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOptionSelected(int position) {
    }
}
