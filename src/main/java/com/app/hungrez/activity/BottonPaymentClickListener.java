/*
 * Passes one payment option's click to AddMoneyActivity.onPaymentItemClick, adding the clicked
 * view to the row position, amount, bottom sheet and item captured at construction.
 */
package com.app.hungrez.activity;

import android.view.View;

import com.app.hungrez.model.PaymentItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottonPaymentClickListener implements View.OnClickListener {
    public BottonPaymentClickListener(AddMoneyActivity activity, int position, double moneyAmount, BottomSheetDialog dialog, PaymentItem paymentItem) {
        this.activity = activity;
        this.position = position;
        this.moneyAmount = moneyAmount;
        this.dialog = dialog;
        this.paymentItem = paymentItem;
    }

    @Override
    public final void onClick(View view) {
        // The values are fixed when the listener is built, so each row's listener always reports
        // that row's own position and amount.
        activity.onPaymentItemClick(position, moneyAmount, dialog, paymentItem, view);
    }

    public final AddMoneyActivity activity;
    public final int position;
    public final double moneyAmount;
    public final BottomSheetDialog dialog;
    public final PaymentItem paymentItem;
}
