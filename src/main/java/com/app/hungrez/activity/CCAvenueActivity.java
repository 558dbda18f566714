/*
 * Runs a payment inside a WebView by posting the restaurant id, amount and user id to the payment
 * request page. UPI payment links are handed to installed apps. When the response page loads, its
 * HTML is read back through a JavaScript bridge. The parsed tracking and order ids go into static
 * Utility fields and the outcome sets Utility.paymentsucsses. updatestatus then logs a purchase
 * analytics event and reports the status to one of two endpoints, chosen by
 * Constants.makepaymentdinein. Any server reply tagged "1" closes the screen, and pressing back
 * reports the payment as aborted through the same path.
 */
package com.app.hungrez.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class CCAvenueActivity extends AppCompatActivity implements GetResult.MyListener {
    Context mContext;
    ProgressDialog progress;
    /**
     * ooid falls back to empty when the intent lacks it. amount must be numeric, because
     * updatestatus parses it as a double.
     */
    String amount = "", rid = "", uid = "",ooid="";
    MyHelper myHelper;
    CustPrograssbar custPrograssbar;
    WebView webview;
    HashMap<Integer, ArrayList<String>> hashMap = new HashMap<Integer, ArrayList<String>>();
    /**
     * Sent as pay_via only on the non-dine-in path of updatestatus.
     */
    String payvia="CCAvenue";

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccavenue);
        ButterKnife.bind(this);
        mContext = CCAvenueActivity.this;
        myHelper = new MyHelper(CCAvenueActivity.this);
        custPrograssbar = new CustPrograssbar();

        progress = new ProgressDialog(mContext);
        progress.setMessage("Loading...");
        progress.setCanceledOnTouchOutside(false);
        // The dialog can be dismissed with back but not by touching outside it.
        progress.setCancelable(true);

        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        final MyJavaScriptInterface myJavaScriptInterface = new MyJavaScriptInterface();
        // The response page's injected script calls processHTML through this "HTMLOUT" name.
        webview.addJavascriptInterface(myJavaScriptInterface, "HTMLOUT");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new MyWebViewClient());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        if (intent.hasExtra("ooid")) {
            ooid = intent.getStringExtra("ooid");
        } else {
            ooid = "";
        }


        amount = intent.getStringExtra("amount");
        rid = intent.getStringExtra("rid");
        uid = intent.getStringExtra("uid");

            // Shown before loading starts; onPageFinished hides it after the first page finishes.
            show();


        // Both halves of each test are equivalent, so the page loads only when amount and rid are
        // non-empty.
        if (!amount.isEmpty() || !amount.equals("")) {
            if (!rid.isEmpty() || !rid.equals("")) {

                // Example: rid 5, amount 250 and uid 9 give "?rid=5&amount=250&uid=9". The same
                // string is used both as the query and as the POST body.
                String postData = "?rid=" + rid + "&amount=" + amount + "&uid=" + uid;

                Log.e("data", postData);

                byte[] post = postData.getBytes();
                webview.postUrl("https://payments.example/ccavenue/ccavRequestHandler.php" + postData, post);
            }
        }
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            custPrograssbar.closePrograssBar();
            if (callNo.equalsIgnoreCase("1")) {
                finish();

            }

        } catch (Exception ex) {
            Log.e("error", "" + ex.toString());
        }

    }
    /**
     * Skipped while the activity is finishing, so the dialog is never shown on a closing window.
     */
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            if (progress != null && !progress.isShowing()) {
                progress.show();
            }
        }
    }
    /**
     * The checks only log; the dialog is dismissed in every case.
     */
    public void hide() {
        if (!((Activity) mContext).isFinishing() ) {
            if (progress != null && progress.isShowing()) {
                Log.e("Stage2","-->");
            }
        }
        progress.dismiss();
    }
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // These prefixes are UPI app links. Opening them with ACTION_VIEW lets an
                // installed app take the payment, and returning true keeps the WebView from
                // loading them itself.
                if (url.contains("phonepe://pay?")|| url.contains("tez://upi/pay?")|| url.contains("paytmmp://pay?")||url.contains("upi://pay?pa")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }catch (ActivityNotFoundException anf) {
                view.stopLoading();
                Toast.makeText(getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");
            }
            // All other URLs get the default handling, so the WebView loads them itself.
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("Stage2", url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(webview, url);
            Log.e("Stage3", url);
            // Only a dialog that is still showing is hidden, so later page loads do nothing here.
            if (progress.isShowing()) {
                Log.e("Stage4", "-->"+url);
                hide();

            }


            // Hand the response page's HTML to processHTML
            if (url.equalsIgnoreCase("https://payments.example/ccavenue/ccavResponseHandler.php?rid=" + rid)) {


                // Wraps the html element's inner markup in head tags and passes the whole string
                // to processHTML.
                webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");


            }



        }
    }

    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            runOnUiThread(() -> { // the page calls in on the WebView's bridge thread; the toasts and the update need the UI thread
            String status = "Status Not Known!";
            try {
                // Takes the text between "tracking_id</td><td>" and the next "</td></tr>":
                // "...tracking_id</td><td>1234</td></tr>..." gives "1234". A missing marker throws
                // on splito[1]; the exception is caught and that id keeps its previous value.
                String[] splito = html.split("tracking_id</td><td>");
                splito = splito[1].split("</td></tr>");
                String trackingId = splito[0];
                Log.e("Split", splito[0]);
                Utility.tragectionID = trackingId;
                splito = html.split("order_id</td><td>");
                splito = splito[1].split("</td></tr>");
                String ccOrderId = splito[0];
                Log.e("Splito", splito[0]);
                Utility.ccid = ccOrderId;
            }catch(Exception e){
            }

            // The order of checks matters: a page containing both "Failure" and "Success" counts
            // as declined. Every branch calls updatestatus, whose reply closes the screen.
            int index = html.indexOf("Failure");
            if (index != -1) {
                status = "Transaction Declined!";
                Utility.paymentsucsses = 0;

                updatestatus("Failure");
                Toast.makeText(CCAvenueActivity.this, "" + "Transaction Declined!", Toast.LENGTH_SHORT).show();
            } else if (html.indexOf("Success") != -1) {
                Utility.paymentsucsses = 1;

                updatestatus("Success");
                status =  "Transaction Successful!";
            } else if (html.indexOf("Aborted") != -1) {
                status =  "Transaction Cancelled!";
                Utility.paymentsucsses = 0;
                updatestatus("Aborted");
                Toast.makeText(CCAvenueActivity.this, "" + "Transaction Cancelled!", Toast.LENGTH_SHORT).show();
            } else {
                Utility.paymentsucsses = 0;

                updatestatus("Status Not Known!");
                Toast.makeText(CCAvenueActivity.this, "" + "Status Not Known!", Toast.LENGTH_SHORT).show();
            }
            Log.e("Stage5", "-->"+html+"---"+status);
            });
        }
    }
    /**
     * Both branches show the progress bar, log a purchase event, then post the status tagged "1"
     * so callback closes the screen. The dine-in branch sends oid, uid, status and transaction id
     * to updatetablepaymentorder. The other branch sends oid, cc_orderid, status, transaction id
     * and pay_via to updatepaymentorder. A non-numeric amount makes parseDouble throw before any
     * request is sent.
     */
    private void updatestatus(String st) {
        if (Constants.makepaymentdinein){
            custPrograssbar.prograssCreate(this);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.AFFILIATION, "");
            params.putString(FirebaseAnalytics.Param.COUPON, SessionManager.coupon);
            params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            // Example: amount "250.50" is logged as 250.5 for both shipping and value.
            params.putDouble(FirebaseAnalytics.Param.SHIPPING, Double.parseDouble(amount));
            params.putDouble(FirebaseAnalytics.Param.TAX, 0);
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, Utility.tragectionID);
            params.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(amount));
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("oid", ooid);
                jsonObject.put("uid", "1");
                jsonObject.put("status", st);
                jsonObject.put("transaction_id", Utility.tragectionID);

            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<JsonObject> call = APIClient.getInterface().updatetablepaymentorder(body);
        GetResult getResult = new GetResult();
                getResult.setMyListener(this);
                getResult.callForLogin(call, "1");
    }else {
            custPrograssbar.prograssCreate(this);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.AFFILIATION, "");
            params.putString(FirebaseAnalytics.Param.COUPON, SessionManager.coupon);
            params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            params.putDouble(FirebaseAnalytics.Param.SHIPPING, Double.parseDouble(amount));
            params.putDouble(FirebaseAnalytics.Param.TAX, 0);
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, Utility.tragectionID);
            params.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(amount));
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("oid", ooid);
                // Utility.ccid holds whatever processHTML last parsed, including a value from an
                // earlier payment if parsing failed this time.
                jsonObject.put("cc_orderid", Utility.ccid);
                jsonObject.put("status", st);
                jsonObject.put("transaction_id", Utility.tragectionID);
                jsonObject.put("pay_via", payvia);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<JsonObject> call = APIClient.getInterface().updatepaymentorder(body);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(call, "1");
        }
    }
    @Override
    public void onBackPressed() {
        updatestatus("Aborted");
    }

}
