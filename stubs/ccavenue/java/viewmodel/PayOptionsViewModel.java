// Stand-in for the CCAvenue India SDK (not served): the state of a pay-options screen, shared by its
// adapters and the option fragments: the options, the selected one, the merchant's UPI settings (from the
// screen's extras) and the payment data chosen so far.
package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.ccavenue.indiasdk.model.CCPayDataModel;
import com.ccavenue.indiasdk.model.CCPayOptionsModel;

import java.util.ArrayList;
import java.util.List;

public class PayOptionsViewModel extends ViewModel {
    private List<CCPayOptionsModel> payOptions;
    private String upiAccount = "N";
    private String settingAllowVpa = "Y";
    private int selectedPosition = -1;
    private CCPayDataModel paymentData;

    /** Called by the screen with its extras; keeps what an earlier call set. */
    public void init(Bundle extras) {
        if (payOptions != null) return;
        ArrayList<CCPayOptionsModel> list = extras.getParcelableArrayList("optionList");
        payOptions = list != null ? list : new ArrayList<>();
        upiAccount = extras.getString("account_upiqr", upiAccount);
        settingAllowVpa = extras.getString("setting_allow_vpa", settingAllowVpa);
    }

    public List<CCPayOptionsModel> getPayOptions() { return payOptions; }
    public String getUpiAccount() { return upiAccount; }
    public String getSettingAllowVpa() { return settingAllowVpa; }
    public void setSelectedPosition(int position) { selectedPosition = position; }
    public CCPayDataModel getPaymentData() { return paymentData; }
    public void setPaymentData(CCPayDataModel data) { paymentData = data; }

    public void clearSelection() {
        for (CCPayOptionsModel m : payOptions) m.setSelected(false);
    }
}
