/*
 * Builds the three input fields in code, with no layout file. applyToModel checks all three
 * together and marks each failing field with setError before it returns false, so every error
 * shows at once. Only when all checks pass does it write the payment option, the card type and the
 * masked number into the CCPayDataModel.
 */
package app.upi;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ccavenue.indiasdk.model.CCPayDataModel;

import java.util.Calendar;

import e.CardListFragment;

/**
 * The new-card tab of CardPagerFragment: card number, expiry (MM/YY) and CVV. Paying checks them (the
 * number by its Luhn check digit, the expiry not past) and marks each wrong one; the data keeps the card
 * type of CardPagerFragment's "type" and only the number's last four digits.
 */
public class NewCardFragment extends CardListFragment {
    private EditText number, expiry, cvv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(inflater.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        number = field(form, "Card number", 19);
        expiry = field(form, "Expiry (MM/YY)", 5);
        cvv = field(form, "CVV", 4);
        return form;
    }

    private EditText field(LinearLayout form, String hint, int maxLength) {
        EditText input = new EditText(form.getContext());
        input.setHint(hint);
        // The expiry field is the only one created with max length 5, so it alone gets datetime
        // input, which lets the slash be typed; the card number and CVV fields get number input.
        input.setInputType(maxLength == 5 ? InputType.TYPE_CLASS_DATETIME : InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
        form.addView(input);
        return input;
    }

    @Override
    public boolean applyToModel(CCPayDataModel m) {
        // Spaces are removed before the 12 to 19 digit check and the Luhn check, so a number typed
        // in groups validates the same as one without spaces.
        String digits = number.getText().toString().replace(" ", "");
        boolean ok = check(number, digits.matches("\\d{12,19}") && luhn(digits), "Enter a valid card number");
        // The checks are combined with &= rather than &&, so every check runs and every field has
        // its error either set or cleared.
        ok &= check(expiry, notPast(expiry.getText().toString()), "Enter a valid expiry");
        ok &= check(cvv, cvv.getText().toString().matches("\\d{3,4}"), "Enter a valid CVV");
        if (!ok) return false;
        // The type comes from the parent fragment's "type" argument. When there is no parent
        // fragment, both the payment option and the card type are set to null.
        String type = getParentFragment() != null ? getParentFragment().getArguments().getString("type") : null;
        m.setPaymentOption(type);
        m.setCardType(type);
        // The regex above guarantees at least 12 digits, so length - 4 is never negative; for
        // example, 4111111111111111 is stored as "XXXX1111".
        m.setCardNumber("XXXX" + digits.substring(digits.length() - 4));
        return true;
    }

    private static boolean check(EditText input, boolean valid, String error) {
        input.setError(valid ? null : error);
        return valid;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            // Digits are read from the right. Every second digit from the right is doubled, and a
            // doubled value above 9 has 9 subtracted (7 becomes 14, then 5). For example,
            // 79927398713 sums to 70, which is divisible by 10, so it passes.
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean notPast(String mmYy) {
        if (!mmYy.matches("(0[1-9]|1[0-2])/\\d\\d")) return false;
        Calendar now = Calendar.getInstance();
        int month = Integer.parseInt(mmYy.substring(0, 2)), year = 2000 + Integer.parseInt(mmYy.substring(3));
        // Calendar.MONTH is zero-based. In March (MONTH is 2), an expiry of "03/YY" in the current
        // year gives 3 > 2 and is accepted, while "02/YY" is rejected. The year is 2000 plus YY,
        // so "07/31" means 2031.
        return year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month > now.get(Calendar.MONTH));
    }
}
