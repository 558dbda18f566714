// Stand-in for the CCAvenue India SDK (not served): the base of its payment-option screens (net banking,
// wallets, EMI...). Each shows its option's name (or the "payOpt" description it is given); the bank,
// wallet or plan lists come from CCAvenue's server, so Pay goes on with the option alone.
package fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ccavenue.indiasdk.model.CCPayDataModel;

import app.upi.PaymentBaseFragment;

public abstract class OptionFragment extends PaymentBaseFragment {

    String optionName() {
        Bundle args = getArguments();
        if (args != null && args.getString("payOpt") != null) return Html.fromHtml(args.getString("payOpt")).toString();
        return getClass().getSimpleName().replace("Fragment", "").replaceAll("([a-z])([A-Z])", "$1 $2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(optionName());
        return view;
    }

    @Override
    public boolean applyToModel(CCPayDataModel m) {
        m.setPaymentOption(optionName());
        return true;
    }
}
