// Stand-in for the CCAvenue India SDK (not served): its colours, the transaction entry point, and the
// answer of its pay-options screens. A billing service: it answers unpaid ("Failure"); only a test's
// own call to setPaidForTest makes it answer paid.
package com.ccavenue.indiasdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ccavenue.indiasdk.model.CCPayDataModel;

import app.upi.PaymentBaseFragment;

public class AvenuesApplication {
    public static int COLOR_ACCENT = 0xFF1565C0;
    public static int COLOR_PRIMARY = 0xFF1565C0;
    public static int COLOR_FONT = 0xFFFFFFFF;
    /** Drawable of the checked card tab (a shape); 0 tints the tab with COLOR_PRIMARY instead. */
    public static int BG_DRAWABLE = 0;

    private static boolean paid;

    /** Test only: makes the pay-options screens answer "Success" instead of "Failure". */
    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * The merchant's payment options come from CCAvenue's server, which this machine can't reach, so
     * the transaction ends at once with onErrorOccurred on a callback activity.
     */
    public static void startTransaction(Activity activity, AvenueOrder order) {
        if (activity instanceof AvenuesTransactionCallback) {
            String message = "Payment options unavailable for order " + order.fields.getString("order_id");
            new Handler(Looper.getMainLooper()).post(() -> ((AvenuesTransactionCallback) activity).onErrorOccurred(message));
        }
    }

    /**
     * The Pay button of both screens: the shown option's fragment fills the payment data; when it
     * accepts, the screen finishes with "order_status" and that data as its result.
     */
    static void pay(Activity host, Fragment shown, CCPayDataModel chosen) {
        if (!(shown instanceof PaymentBaseFragment)) {
            Toast.makeText(host, "Choose a payment option", Toast.LENGTH_SHORT).show();
            return;
        }
        CCPayDataModel data = chosen != null ? chosen : new CCPayDataModel();
        if (!((PaymentBaseFragment) shown).processPayment(data)) return;
        Bundle result = new Bundle(data.fields);
        result.putString("order_status", paid ? "Success" : "Failure");
        if (!paid) Toast.makeText(host, "Payment failed", Toast.LENGTH_SHORT).show();
        host.setResult(paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().putExtras(result));
        host.finish();
    }
}
