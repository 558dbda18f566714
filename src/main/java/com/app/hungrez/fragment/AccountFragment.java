/*
 * Shows the logged-in user's details from SessionManager once when the view is built, and the
 * wallet line each time the fragment resumes. Clicks on the six rows go to one handler that starts
 * the matching screen. For log out it asks first, then clears the session and the cart.
 */
package com.app.hungrez.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.activity.AboutActivity;
import com.app.hungrez.activity.AddMoneyActivity;
import com.app.hungrez.activity.AddressListActivity;
import com.app.hungrez.activity.LoginActivity;
import com.app.hungrez.activity.RecentOrderActivity;
import com.app.hungrez.activity.ReferlActivity;
import com.app.hungrez.model.User;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;

/**
 * The account tab (for a logged-in user): name, mobile, email and wallet, and the way to the
 * orders, saved addresses, refer-a-friend, wallet top-up and about screens. Log out (after a
 * confirmation) forgets the user and the cart and opens the login screen.
 */
public class AccountFragment extends Fragment {
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.txt_wallet)
    TextView txtWallet;

    /**
     * Created in onCreateView and used again by onResume and logout, so both depend on the view
     * having been built.
     */
    SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        sessionManager = new SessionManager(getActivity());
        User user = sessionManager.getUserDetails("");
        // With no stored user, the three fields keep their layout text.
        if (user != null) {
            txtName.setText(user.getName());
            // A null country code shows the mobile number alone; otherwise the two are joined by a
            // space, e.g. "+1" and "5550100" give "+1 5550100".
            txtMobile.setText(user.getCcode() == null ? user.getMobile() : user.getCcode() + " " + user.getMobile());
            txtEmail.setText(user.getEmail());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so a top-up made on the wallet screen shows on return; e.g.
        // "Wallet", "$" and 250 read "Wallet $250".
        txtWallet.setText(sessionManager.getStringData(SessionManager.walletname) + " " + sessionManager.getStringData(SessionManager.currency) + sessionManager.getIntData(SessionManager.wallet));
    }

    @OnClick({R.id.lvl_orders, R.id.lvl_address, R.id.lvl_refer, R.id.lvl_wallet, R.id.lvl_about, R.id.lvl_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lvl_orders:
                startActivity(new Intent(getActivity(), RecentOrderActivity.class));
                break;
            case R.id.lvl_address:
                startActivity(new Intent(getActivity(), AddressListActivity.class));
                break;
            case R.id.lvl_refer:
                startActivity(new Intent(getActivity(), ReferlActivity.class));
                break;
            case R.id.lvl_wallet:
                startActivity(new Intent(getActivity(), AddMoneyActivity.class));
                break;
            case R.id.lvl_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            // Only lvl_logout reaches default, because it is the only bound id without a case of
            // its own.
            default:
                new AlertDialog.Builder(getActivity()).setMessage("Log out?")
                        .setPositiveButton("Log out", (dialog, which) -> logout())
                        .setNegativeButton("Cancel", null).show();
                break;
        }
    }

    private void logout() {
        sessionManager.setUserDetails("", null);
        sessionManager.setBooleanData(SessionManager.login, false);
        sessionManager.setBooleanData(SessionManager.intro, false);
        // The cart is kept in MyHelper, apart from the session, so it has to be emptied
        // separately.
        new MyHelper(getActivity()).deleteCard();
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the login
        // screen can't return to the account screens.
        startActivity(new Intent(getActivity(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }
}
