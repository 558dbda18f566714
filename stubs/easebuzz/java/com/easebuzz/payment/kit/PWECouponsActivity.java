// Stand-in for the Easebuzz payment kit's checkout screen (not served). A billing service: Easebuzz can't
// be reached here, so it finishes at once with result "payment_failed" (extras "result" and
// "payment_response", as its caller reads them); only a test's own call to setPaidForTest makes it answer
// "payment_successfull" with the given payment response.
package com.easebuzz.payment.kit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class PWECouponsActivity extends Activity {
    private static String paidResponse;

    /** Test only: the JSON payment response (txnid, easepayid, net_amount_debit...) of a paid answer; null for unpaid. */
    public static void setPaidForTest(String paymentResponseJson) {
        paidResponse = paymentResponseJson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (paidResponse != null) {
            result.putExtra("result", "payment_successfull").putExtra("payment_response", paidResponse);
        } else {
            JSONObject failure = new JSONObject();
            try {
                // The payment details the caller put in the intent are never read here; only
                // "pay_mode" is, and only to word the failure message.
                failure.put("status", "failure").put("error_Message", "Easebuzz is not reachable (" + getIntent().getStringExtra("pay_mode") + ")");
            } catch (Exception ignored) {
            }
            result.putExtra("result", "payment_failed").putExtra("payment_response", failure.toString());
        }
        setResult(paidResponse != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
