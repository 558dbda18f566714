// Stand-in for Paytm's payment SDK (com.paytm.pgsdk, not served). A billing service: Paytm can't be
// reached here, so a transaction ends unpaid, with STATUS "TXN_FAILURE" in onTransactionResponse; only a
// test's own call to setPaidForTest makes it end "TXN_SUCCESS".
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {
    private static boolean paid;
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private String showPaymentUrl;

    /** Test only: makes transactions end paid. */
    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void setShowPaymentUrl(String url) {
        showPaymentUrl = url;
    }

    /** Answers on the main thread once the caller's code has returned, as the payment page would. */
    public void startTransaction(Activity activity, int requestCode) {
        // Unlike the Paytm SDK, which opens the Paytm app or its payment page, nothing opens here:
        // activity and requestCode are ignored, and txnToken never leaves the order.
        Bundle response = new Bundle();
        response.putString("ORDERID", order.orderId);
        response.putString("MID", order.mid);
        response.putString("TXNAMOUNT", order.amount);
        response.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("RESPMSG", paid ? "Txn Success" : "Paytm is not reachable at " + showPaymentUrl);
        if (paid) response.putString("TXNID", "TXN" + System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
