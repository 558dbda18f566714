/*
 * Supplies no-op defaults that the payment-option fragments override. By default processPayment
 * only defers to applyToModel. The shared payment data is held in the activity-scoped
 * PayOptionsViewModel, so every fragment of the same activity reads and writes a single instance.
 */
package app.upi;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ccavenue.indiasdk.model.CCPayDataModel;
import com.ccavenue.indiasdk.model.CCPayOptionDetail;
import com.ccavenue.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;

import viewmodel.PayOptionsViewModel;

/**
 * Base of the payment-option fragments shown by the pay-options screens. The screen's Pay button calls
 * processPayment, which by default lets applyToModel fill the payment data; false keeps the screen open.
 * The screen's state is its PayOptionsViewModel.
 */
public class PaymentBaseFragment extends Fragment {

    public boolean processPayment(CCPayDataModel cCPayDataModel) {
        return applyToModel(cCPayDataModel);
    }

    /** Nothing to pay with unless a subclass fills the data in. */
    public boolean applyToModel(CCPayDataModel cCPayDataModel) {
        return false;
    }

    public void onResultReceived(int resultCode, String message) {
    }

    /** Called by an option adapter when the option at that position is tapped. */
    public void selectOption(int position) {
    }

    /** Hook for subclasses, once their views are bound. */
    protected void onViewsBound() {
    }

    PayOptionsViewModel getPaymentSettings() {
        // Scoping the provider to requireActivity returns the same view model to every fragment of
        // that activity. requireActivity throws IllegalStateException if the fragment is not
        // attached.
        return new ViewModelProvider(requireActivity()).get(PayOptionsViewModel.class);
    }

    /** Saved-card settings of the card type ("OPTCRDC" or "OPTDBCRD"): none are kept on this device. */
    ArrayList<CCVaultSettingList> getVaultSettings(String type) {
        // A new list is returned on every call, so one caller's changes to it never reach another
        // caller.
        return new ArrayList<>();
    }

    /** The data chosen so far; the Pay button starts from it. */
    void updatePaymentData(CCPayDataModel data, CCPayOptionDetail option) {
        // updatePaymentData and updatePaymentOption both just replace the view model's payment
        // data; they differ only in the order of their parameters.
        getPaymentSettings().setPaymentData(data);
    }

    /** A change of option: the data chosen before it no longer holds. */
    void updatePaymentOption(CCPayOptionDetail option, CCPayDataModel data) {
        getPaymentSettings().setPaymentData(data);
    }
}
