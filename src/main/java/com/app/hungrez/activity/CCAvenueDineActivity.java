/*
 * Runs a dine-in card payment inside a WebView. onCreate reads the amounts and IDs from the intent
 * and posts them to the gateway's request handler. MyWebViewClient sends UPI links to outside
 * apps. Once the response-handler page for this rid has loaded, it injects script that hands the
 * page HTML to MyJavaScriptInterface. That interface copies tracking and order IDs into Utility,
 * sorts the result into Failure, Success, Aborted or unknown, and calls updatestatus. updatestatus
 * logs a purchase event and reports the status to one of two server endpoints, picked by
 * Constants.makepaymentdinein; the reply reaches callback, which closes the activity.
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

/**
 * Implements GetResult.MyListener so the status-update request made in updatestatus reports back
 * through callback on this activity.
 */
public class CCAvenueDineActivity extends AppCompatActivity implements GetResult.MyListener{

    Context mContext;
    WebView webview;
    ProgressDialog progress;
    /**
     * Final amount to pay, from the intent; it is also parsed as a double for the analytics event,
     * so it must be numeric by then.
     */
    String amount = "";
    String rid = "";
    String uid = "";
    /**
     * Order id sent both to the gateway and in the status update; it stays empty when the intent
     * carries no ooid extra.
     */
    String ooid = "";
    /**
     * Base amount before any coupon, sent to the gateway as base_amount.
     */
    String bamt = "";
    /**
     * Coupon code, sent to the gateway only when the session's coupon value is non-zero.
     */
    String cpn = "";
    SessionManager sessionManager;
    MyHelper myHelper;
    CustPrograssbar custPrograssbar;
    HashMap<Integer, ArrayList<String>> hashMap = new HashMap<>();
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccavenue);
        ButterKnife.bind(this);
        mContext = this;
        sessionManager = new SessionManager(this);
        myHelper = new MyHelper(this);
        custPrograssbar = new CustPrograssbar();

        progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(true);
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new MyWebViewClient());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        if (intent.hasExtra("ooid"))
            ooid = intent.getStringExtra("ooid");
        else ooid = "";
        amount = intent.getStringExtra("amount");
        rid = intent.getStringExtra("rid");
        uid = intent.getStringExtra("uid");
        cpn = intent.getStringExtra("cpn");
        bamt = intent.getStringExtra("bamt");


        show();
        // The gateway request is posted only when both amount and rid are non-empty; otherwise no
        // page loads and the dialog from show stays up.
        if ((!amount.isEmpty() || !amount.equals("")) && (!rid.isEmpty() || !rid.equals(""))) {
            if (sessionManager.getIntData(SessionManager.coupon)!=0) {
                // The same query string is both appended to the URL and sent as the POST body,
                // e.g. rid=5, uid=9, bamt=200, amount=180, ooid=12 gives
                // "?rid=5&uid=9&coupon_code=...&base_amount=200&final_amount=180&order_id=12".
                String postData = "?rid=" + rid + "&uid=" + uid+ "&coupon_code=" + cpn + "&base_amount=" + bamt + "&final_amount=" + amount+ "&order_id=" + ooid;
                Log.e("data", postData);
                webview.postUrl("https://pay-gateway.example/ccavenuedinein/ccavRequestHandler.php" + postData, postData.getBytes());
            }else{
                String postData = "?rid=" + rid + "&uid=" + uid+ "&base_amount=" + bamt + "&final_amount=" + amount+ "&order_id=" + ooid;
                Log.e("data", postData);
                webview.postUrl("https://pay-gateway.example/ccavenuedinein/ccavRequestHandler.php" + postData, postData.getBytes());
            }
        }
    }

    /**
     * Every reply closes the custom progress bar; only call id "1", the one updatestatus always
     * uses, ends the activity.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            custPrograssbar.closePrograssBar();
            if (callNo.equalsIgnoreCase("1")){
                Constants.makepaymentdinein = false; // the bill is recorded; a later cart payment (CCAvenueActivity) is an order again
                finish();
            }
        } catch (Exception e) {
            Log.e("error", "" + e.toString());
        }
    }

    /**
     * Registered under the name HTMLOUT in onCreate; onPageFinished's injected script calls
     * processHTML with the whole result page.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            runOnUiThread(() -> { // the page calls in on the WebView's bridge thread; the toasts and the update need the UI thread
            String status = "Status Not Known!";
            try{
                // Each ID is cut out between a table-cell marker and the next row end, e.g.
                // "tracking_id</td><td>1234</td></tr>" yields "1234"; if a marker is missing,
                // index 1 throws, the catch skips the rest, and Utility keeps its earlier values.
                String[] trackingParts = html.split("tracking_id</td><td>");
                trackingParts = trackingParts[1].split("</td></tr>");
                String trackingId = trackingParts[0];
                Log.e("Split",trackingParts[0]);
                Utility.tragectionID=trackingId;
                String[] orderParts = html.split("order_id</td><td>");
                orderParts = orderParts[1].split("</td></tr>");
                String ccOrderId = orderParts[0];
                Log.e("Splito",orderParts[0]);
                Utility.ccid=ccOrderId;
            }catch (Exception e) {

            }
            // These are plain substring checks on the whole HTML, tried in order, so a page that
            // contains both "Failure" and "Success" counts as a failure; only the non-success
            // branches show a toast.
            if (html.indexOf("Failure") != -1) {
                status = "Transaction Declined!";
                Utility.paymentsucsses = 0;
                updatestatus("Failure");
                Toast.makeText(CCAvenueDineActivity.this , ""+status, Toast.LENGTH_SHORT).show();
            } else if (html.indexOf("Success") != -1) {
                Utility.paymentsucsses = 1;
                status = "Transaction Successful!";
                updatestatus("Success");
            }else if (html.indexOf("Aborted") != -1) {
                status = "Transaction Cancelled!";
                Utility.paymentsucsses = 0;
                updatestatus("Aborted");
                Toast.makeText(CCAvenueDineActivity.this , ""+status, Toast.LENGTH_SHORT).show();
            } else {
                Utility.paymentsucsses = 0;
                updatestatus("Status Not Known!");
                Toast.makeText(CCAvenueDineActivity.this , ""+status, Toast.LENGTH_SHORT).show();

            }
            Log.e("Stage5","-->"+html+"---"+status);
            });
        }
    }

    /**
     * Decides which links leave the WebView and watches page loads to hide the dialog and to
     * capture the gateway's result page.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // UPI payment links open in an outside app through ACTION_VIEW; returning true
                // stops the WebView from trying to load the scheme itself.
                if (url.contains("upi://pay?pa")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (ActivityNotFoundException e) {
                // No app can handle the UPI link, so loading stops and script clicks the page's
                // first element with class intent-off, letting the page take its own fallback
                // route.
                view.stopLoading();
                Toast.makeText(getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");
            }
            // All other URLs, and the UPI case after a failed launch, fall through to the default
            // handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("Stage2",url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(webview, url);
            Log.e("Stage3",url);
            // The dialog shown in onCreate is dismissed after the first page finishes loading;
            // later pages find it already hidden.
            if (progress.isShowing()) {
                Log.e("Stage4","-->"+url);
                hide();
            }


            // The result is read only when the loaded URL equals the response handler with this
            // rid as its sole query parameter, compared ignoring case; any other page is left
            // alone.
            if (url.equalsIgnoreCase("https://pay-gateway.example/ccavenuedinein/ccavResponseHandler.php?rid="+rid)) {
                webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        }
    }



    /**
     * Skips showing when the activity is finishing or the dialog is already up, so repeated calls
     * never stack dialogs.
     */
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            if (progress != null) {
                if (!progress.isShowing()) {
                    progress.show();
                }
            }
        }
    }

    /**
     * The checks above only log; dismiss runs every time, whatever the activity's state.
     */
    public void hide() {
        if (!((Activity) mContext).isFinishing()) {
            if (progress != null) {
                if (progress.isShowing()) {
                    Log.e("Stage2","-->");
                }
            }
        }
        progress.dismiss();
    }


    /**
     * Both branches show the progress bar and log the same purchase event, then differ in payload
     * and endpoint. With Constants.makepaymentdinein set, oid, uid, status and transaction_id go
     * to updatetablepaymentorder. Otherwise cc_orderid replaces uid and the call goes to
     * updatepaymentorder.
     */
    private void updatestatus(String st){
        if(Constants.makepaymentdinein) {
            custPrograssbar.prograssCreate(CCAvenueDineActivity.this);

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.AFFILIATION, "");
            params.putString(FirebaseAnalytics.Param.COUPON, SessionManager.coupon);
            params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            params.putDouble(FirebaseAnalytics.Param.SHIPPING, Double.parseDouble(amount));
            params.putDouble(FirebaseAnalytics.Param.TAX, 0);
            // The transaction id is whatever processHTML last stored in Utility; on a back press
            // before any result page it is the value left from earlier.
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
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<JsonObject> call = APIClient.getInterface().updatetablepaymentorder(requestBody);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            // Call id "1" is what callback checks to finish the activity, so the screen closes
            // only after the server answers.
            getResult.callForLogin(call, "1");
        }else{
            custPrograssbar.prograssCreate(CCAvenueDineActivity.this);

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
                jsonObject.put("cc_orderid", Utility.ccid);
                jsonObject.put("status", st);
                jsonObject.put("transaction_id", Utility.tragectionID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            // Same request shape as the table branch, but keyed by the gateway's own order id
            // taken from the result page.
            Call<JsonObject> call = APIClient.getInterface().updatepaymentorder(requestBody);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(call, "1");
        }
    }

    /**
     * Back does not close the screen directly: it reports Aborted, and the activity ends when
     * callback receives the server reply.
     */
    @Override
    public void onBackPressed() {
        updatestatus("Aborted");
    }
}
