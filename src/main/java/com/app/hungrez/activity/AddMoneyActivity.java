/*
 * Wallet top-up. onCreate requests the payment list (call "1"). The add button checks the amount
 * and shows a sheet that lists only the gateways in GATEWAYS; tapping a row remembers the amount
 * and the method id and opens that gateway's screen. When this activity resumes with
 * Utility.paymentsucsses at 1, it posts addWallet (call "2") with the amount, the transaction id
 * and the method id. The callback then stores and shows the new balance. Each request opens a
 * progress dialog, and callback closes it.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.Cart;
import com.app.hungrez.model.PaymentItem;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Wallet top-up: an amount, paid through one of the gateways of getPaymentList; a paid
 * gateway (Utility.paymentsucsses) credits the wallet (addWallet).
 */
public class AddMoneyActivity extends AppCompatActivity implements GetResult.MyListener {

    @BindView(R.id.txt_wallet)
    TextView txtWallet;
    @BindView(R.id.ed_amount)
    EditText edAmount;

    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    /**
     * Empty until call "1" succeeds. A valid amount entered before that opens a sheet with no
     * rows.
     */
    List<PaymentItem> paymentList = new ArrayList<>();
    /**
     * The amount of the last gateway launched. It is kept across the trip to the gateway screen so
     * that onResume can send it.
     */
    double amount;
    // the ways to pay that have a gateway screen; cash and the order-bound gateways can't fill a wallet
    static final List<String> GATEWAYS = Arrays.asList("Razorpay", "Paypal", "Stripe", "SenangPay", "FlutterWave", "Paytm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        // Reset here so a success flag left over from an earlier payment elsewhere does not credit
        // the wallet on this screen's first onResume.
        Utility.paymentsucsses = 0;
        showWallet();
        call("1", APIClient.getInterface().getPaymentList(body(new JSONObject())));
    }

    private void showWallet() {
        txtWallet.setText(sessionManager.getStringData(SessionManager.walletname) + " : " + sessionManager.getStringData(SessionManager.currency) + sessionManager.getIntData(SessionManager.wallet));
    }

    private RequestBody body(JSONObject jsonObject) {
        try {
            // Every request from this screen goes through body, so each one carries uid. If
            // reading the user id throws, the request is sent without uid.
            jsonObject.put("uid", sessionManager.getUserDetails("").getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    private void call(String callNo, Call<JsonObject> call) {
        custPrograssbar.prograssCreate(this);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, callNo);
    }

    @OnClick({R.id.img_back, R.id.btn_addmoney})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (TextUtils.isEmpty(edAmount.getText().toString()) || Double.parseDouble(edAmount.getText().toString()) <= 0) {
            edAmount.setError("Enter Amount");
        } else {
            bottonPaymentList(Double.parseDouble(edAmount.getText().toString()));
        }
    }

    public void bottonPaymentList(double moneyAmount) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.custome_payment, null);
        LinearLayout lvl_list = sheetView.findViewById(R.id.lvl_list);
        TextView txt_total = sheetView.findViewById(R.id.txt_total);
        txt_total.setText("Add " + sessionManager.getStringData(SessionManager.currency) + moneyAmount);
        for (int i = 0; i < paymentList.size(); i++) {
            PaymentItem paymentItem = paymentList.get(i);
            // Rows are skipped without being re-indexed, so the position handed to the click
            // listener is the index in paymentList, not the index among the rows shown.
            if (!GATEWAYS.contains(paymentItem.getmTitle())) continue;
            View item = LayoutInflater.from(this).inflate(R.layout.custome_paymentitem, null, false);
            ImageView img_icon = item.findViewById(R.id.img_icon);
            ((TextView) item.findViewById(R.id.txt_title)).setText("" + paymentItem.getmTitle());
            ((TextView) item.findViewById(R.id.txt_subtitel)).setText("" + paymentItem.getSubtitle());
            Glide.with(this).load("https://master.cartapp.example//" + paymentItem.getmImg()).into(img_icon);
            item.setOnClickListener(new BottonPaymentClickListener(this, i, moneyAmount, dialog, paymentItem));
            lvl_list.addView(item);
        }
        dialog.setContentView(sheetView);
        dialog.show();
    }

    // A payment row's click (BottonPaymentClickListener): opens the gateway for the amount.
    public void onPaymentItemClick(int position, double moneyAmount, BottomSheetDialog dialog, PaymentItem paymentItem, View view) {
        // The sheet is closed before the gateway screen starts.
        dialog.cancel();
        amount = moneyAmount;
        // Stored in a static field so onResume can later send it as p_method_id.
        Utility.paymentId = paymentItem.getmId();
        switch (paymentItem.getmTitle()) {
            case "Razorpay":
                // This gateway receives the amount rounded to an int with Math.round (99.5 becomes
                // 100). The other gateways receive the double unchanged.
                startActivity(new Intent(this, RazerpayActivity.class).putExtra("amount", (int) Math.round(moneyAmount)).putExtra("detail", paymentItem));
                break;
            case "Paypal":
                startActivity(new Intent(this, PaypalActivity.class).putExtra("amount", moneyAmount).putExtra("detail", paymentItem));
                break;
            case "Stripe":
                startActivity(new Intent(this, StripPaymentActivity.class).putExtra("amount", moneyAmount).putExtra("detail", paymentItem));
                break;
            case "SenangPay":
                startActivity(new Intent(this, SenangpayActivity.class).putExtra("amount", moneyAmount).putExtra("detail", paymentItem));
                break;
            case "FlutterWave":
                startActivity(new Intent(this, FlutterwaveActivity.class).putExtra("amount", moneyAmount));
                break;
            case "Paytm":
                startActivity(new Intent(this, PaytmGatewayActivity.class).putExtra("amount", moneyAmount));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed immediately, so a later onResume does not post the same credit a
        // second time.
        if (Utility.paymentsucsses == 1) {
            Utility.paymentsucsses = 0;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("amount", amount);
                // The transaction id is whatever the gateway screen left in Utility.tragectionID.
                jsonObject.put("transaction_id", Utility.tragectionID);
                jsonObject.put("p_method_id", Utility.paymentId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            call("2", APIClient.getInterface().addWallet(body(jsonObject)));
        }
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        custPrograssbar.closePrograssBar();
        try {
            // Only "1" is checked by name; any other call number is handled as the addWallet
            // reply.
            if (callNo.equalsIgnoreCase("1")) {
                Cart cart = new Gson().fromJson(result.toString(), Cart.class);
                if (cart.getResult().equalsIgnoreCase("true")) {
                    // The list is replaced only when result is "true"; otherwise it stays empty.
                    paymentList = cart.getPaymentItems();
                }
            } else {
                RestResponse response = new Gson().fromJson(result.toString(), RestResponse.class);
                if (response.getResult().equalsIgnoreCase("true")) {
                    // The new balance is parsed as a double and truncated to an int, so "150.75"
                    // is stored as 150.
                    sessionManager.setIntData(SessionManager.wallet, (int) Double.parseDouble(response.getWallet()));
                    showWallet();
                    edAmount.setText("");
                }
                // The server message is shown whether or not the credit succeeded. If ResponseMsg
                // is missing, the lookup throws and the generic message below is shown instead.
                Toast.makeText(this, result.get("ResponseMsg").getAsString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Catches any Gson parse error, missing field or null result from either call.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
