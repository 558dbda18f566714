// Stand-in for the card and wallet gateway screens of the app (Razorpay, PayPal, Stripe, Flutterwave,
// senangPay), whose SDKs can't be had. A billing service: each shows the amount (extra "amount") with a
// Pay button and answers unpaid, as PaytmGatewayActivity reports a failure (Utility.paymentsucsses = 0,
// then finish); only a test's own call to setPaidForTest makes Pay answer paid.
package com.app.hungrez.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.hungrez.utiles.Utility;

public abstract class GatewayActivity extends AppCompatActivity {
    private static boolean paid;

    /** Test only: makes the gateway screens answer paid. */
    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(getClass().getSimpleName().replace("Activity", ""));
        title.setTextSize(20);
        TextView amount = new TextView(this);
        amount.setText("Amount: " + getIntent().getExtras().get("amount"));
        Button pay = new Button(this);
        pay.setText("Pay");
        pay.setOnClickListener(v -> answer(paid));
        screen.addView(title);
        screen.addView(amount);
        screen.addView(pay);
        setContentView(screen);
    }

    private void answer(boolean answerPaid) {
        if (answerPaid) {
            Utility.tragectionID = getClass().getSimpleName().replace("Activity", "") + "_" + System.currentTimeMillis();
            Utility.paymentsucsses = 1;
        } else {
            Utility.paymentsucsses = 0;
            Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        Utility.paymentsucsses = 0;
        super.onBackPressed();
    }
}
