/*
 * Runs one payment for the amount passed in the intent. It asks the app's backend (getcheck) for a
 * transaction token, builds a PaytmOrder from the reply and hands it to the Paytm SDK's
 * TransactionManager. The outcome arrives in one of two ways: through the anonymous
 * PaytmPaymentTransactionCallback, or through onActivityResult with request code 2 when the Paytm
 * app takes the payment. Both paths record the outcome in the static Utility.paymentsucsses (1
 * paid, 0 not) and Utility.tragectionID, so it outlives this activity. On success they also log a
 * Firebase purchase event, and in either case they then finish. The purchase Bundle is filled in
 * callback before the transaction starts, so both paths log the same amount and coupon.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.hungrez.R;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class PaytmGatewayActivity extends AppCompatActivity implements GetResult.MyListener {
    User user;
    /**
     * Read from the "amount" extra in onCreate and stays 0.0 when the extra is missing. The same
     * value goes to the backend, into the PaytmOrder and into the analytics bundle.
     */
    double amount = 0.0;
    /**
     * Order-number suffix drawn in getCheck, always between 20 and 80 inclusive.
     */
    int random;
    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Analytics payload shared by both result paths. callback replaces it with a filled Bundle
     * before the transaction starts, and the success branches add TRANSACTION_ID last.
     */
    private Bundle purchase = new Bundle();

    /**
     * Base for both the callback URL given to PaytmOrder and the show-payment-page URL set on the
     * TransactionManager.
     */
    String host = "https://securegw-stage.paytm.in/";

    /**
     * Request code handed to startTransaction; onActivityResult only acts on results carrying this
     * code.
     */
    Integer ActivityRequestCode = 2;
    /**
     * callback replaces orderIdString and txnTokenString with the backend's order_id and txnToken
     * before the PaytmOrder is built. midString is passed to the order unchanged.
     */
    String orderIdString = "OREDRID_0010";
    String midString = "YOUR_MERCHANT_ID";
    String txnTokenString = "YOUR_TXN_TOKEN";
    String txnAmountString = "1000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_gateway);
        sessionManager = new SessionManager(this);
        custPrograssbar = new CustPrograssbar();
        // getCheck reads user.getId(), so the session user must be loaded before that call.
        user = sessionManager.getUserDetails("");
        amount = getIntent().getDoubleExtra("amount", 0);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(PaytmGatewayActivity.this);

        // Starts the token request as soon as the screen is set up; everything after that is
        // driven from callback.
        getCheck();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("gate:- " + data);
        // With null data nothing is recorded and the activity stays open.
        if (requestCode == ActivityRequestCode && data != null) {
            Toast.makeText(this, data.getStringExtra("nativeSdkForMerchantMessage") + data.getStringExtra("response"), Toast.LENGTH_SHORT).show();
            // Paid through the Paytm app: its "response" carries STATUS and TXNID, as
            // onTransactionResponse's bundle does.
            try {
                // A null or malformed response, or one without STATUS, throws and lands in the
                // catch, which records 0.
                JSONObject response = new JSONObject(data.getStringExtra("response"));
                if (response.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                    Utility.tragectionID = response.getString("TXNID");
                    Utility.paymentsucsses = 1;
                    purchase.putString(FirebaseAnalytics.Param.TRANSACTION_ID, Utility.tragectionID);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, purchase);
                } else {
                    Utility.paymentsucsses = 0;
                }
            } catch (Exception e) {
                Utility.paymentsucsses = 0;
            }
            // Finishes on every result with this request code, paid or not.
            finish();
        }
    }

    private void getCheck() {
        custPrograssbar.prograssCreate(PaytmGatewayActivity.this);
        JSONObject jsonObject = new JSONObject();

        try {
            Random random1 = new Random();
            // nextInt(61) yields 0 to 60, so random is 20 to 80; for example, 42 gives the order
            // id OREDRID_42.
            random = random1.nextInt(80 - 20 + 1) + 20;
            jsonObject.put("userid", "CUST_" + user.getId());
            // The amount travels as a string built from the double, so 150 becomes "150.0".
            jsonObject.put("amount", "" + amount);
            jsonObject.put("orderid", "OREDRID_" + random);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent even if a put above threw, in which case the JSON lacks the keys after the failing
        // one.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> modelcall = APIClient.getInterface().getcheck(requestBody);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // Tag "1" is what callback matches to recognise this reply.
        getResult.callForLogin(modelcall, "1");
    }

    @Override
    public void callback(JsonObject result, String CallNo) {
        try {
            // Closed first so the progress dialog goes away even when the parsing below throws.
            custPrograssbar.closePrograssBar();
            if (CallNo.equalsIgnoreCase("1")) {
                // Round-trips the Gson tree through a string to use org.json lookups. A missing
                // key throws into the catch at the end, which leaves the activity open.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(result));
                // Result must be "true" and result_data.status must be "success" before the token
                // is read. Each failure shows the server's message and finishes.
                if (jsonObject.getString("Result").equalsIgnoreCase("true")) {
                    if (jsonObject.getJSONObject("result_data").getString("status").equalsIgnoreCase("success")) {

                        // The purchase is logged once Paytm answers paid, with that transaction's id.
                        purchase = new Bundle();
                        purchase.putString(FirebaseAnalytics.Param.AFFILIATION, "");
                        purchase.putString(FirebaseAnalytics.Param.COUPON, SessionManager.coupon);
                        purchase.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
                        purchase.putDouble(FirebaseAnalytics.Param.SHIPPING, amount);
                        purchase.putDouble(FirebaseAnalytics.Param.TAX, 0);
                        purchase.putDouble(FirebaseAnalytics.Param.VALUE, amount);

                        txnTokenString = jsonObject.getJSONObject("result_data").getString("txnToken");
                        orderIdString = jsonObject.getJSONObject("result_data").getString("order_id");
                        // The server's order id becomes the ORDER_ID query value, so order_id
                        // OREDRID_42 ends the URL with ORDER_ID=OREDRID_42.
                        String Callback = host + "theia/paytmCallback?ORDER_ID=" + orderIdString;

                        // Uses the backend's order id and token with the same amount string that
                        // getCheck sent.
                        PaytmOrder paytmOrder = new PaytmOrder(orderIdString, midString, txnTokenString, "" + amount, Callback);
                        TransactionManager transactionManager = new TransactionManager(paytmOrder, new PaytmPaymentTransactionCallback() {
                            @Override
                            public void onTransactionResponse(Bundle bundle) {
                                Log.e("bbb:-"," : "+bundle);
                                // On success the transaction id is stored before logging so the
                                // event carries it. Any other STATUS records 0 and shows that
                                // status.
                                if (bundle.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                                    Utility.tragectionID=bundle.getString("TXNID");
                                    purchase.putString(FirebaseAnalytics.Param.TRANSACTION_ID, Utility.tragectionID);
                                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, purchase);

                                    Utility.paymentsucsses = 1;
                                    finish();
                                } else {
                                    Utility.paymentsucsses = 0;
                                    finish();
                                    Toast.makeText(PaytmGatewayActivity.this,""+bundle.getString("STATUS"),Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void networkNotAvailable() {

                            }

                            @Override
                            public void onErrorProceed(String message) {
                                // Error and authentication failures record 0. The UI-error, back
                                // and cancel handlers below only finish, leaving
                                // Utility.paymentsucsses as it was.
                                Utility.paymentsucsses = 0;
                                finish();
                            }

                            @Override
                            public void clientAuthenticationFailed(String message) {
                                Utility.paymentsucsses = 0;
                                finish();
                            }

                            @Override
                            public void someUIErrorOccurred(String message) {
                                finish();
                            }

                            @Override
                            public void onErrorLoadingWebPage(int code, String message, String url) {

                            }

                            @Override
                            public void onBackPressedCancelTransaction() {
                                finish();
                            }

                            @Override
                            public void onTransactionCancel(String message, Bundle bundle) {
                                finish();
                            }
                        });

                        transactionManager.setShowPaymentUrl(host + "theia/api/v1/showPaymentPage");
                        // Passing this activity and request code 2 lets an app-based payment come
                        // back through onActivityResult.
                        transactionManager.startTransaction(this, ActivityRequestCode);

                    } else {
                        Toast.makeText(this, "" + jsonObject.getJSONObject("result_data").getString("message"), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(this, "" + jsonObject.getString("ResponseMsg"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

        } catch (Exception e) {
            e.toString();
        }
    }
}
