// Stand-in for the CCAvenue India SDK (not served): the pay-options screen. It hosts the app's
// GridPaymentModeAdapter (inside GridPayOptionsFragment) or, with the extra "linear", its
// LinearPaymentModeAdapter; a tap opens the option's fragment in a container, and Pay asks that fragment.
// Extras: "optionList" (ArrayList<CCPayOptionsModel>), optional "account_upiqr" and "setting_allow_vpa".
package com.ccavenue.indiasdk;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.LinearPaymentModeAdapter;
import fragments.GridPayOptionsFragment;
import viewmodel.PayOptionsViewModel;

public class PayOptionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_avenues_activity_pay_options);
        PayOptionsViewModel model = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        model.init(getIntent().getExtras());
        RecyclerView list = findViewById(R.id.recyclerView);
        if (getIntent().getBooleanExtra("linear", false)) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new LinearPaymentModeAdapter(this, getIntent().getExtras()));
        } else {
            list.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                Fragment grid = new GridPayOptionsFragment();
                grid.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.grid_container, grid, "grid").commit();
            }
        }
        findViewById(R.id.btnPay).setOnClickListener(v -> {
            Fragment shown = getSupportFragmentManager().findFragmentByTag("frag");
            Fragment grid = getSupportFragmentManager().findFragmentByTag("grid");
            if (shown == null && grid != null) shown = grid.getChildFragmentManager().findFragmentByTag("frag");
            AvenuesApplication.pay(this, shown, model.getPaymentData());
        });
    }
}
