/*
 * Shows the restaurant identified by Utility.paytm_rid and sends the user to the Paytm app to pay
 * it. onCreate binds the views, posts the rid to getRestDetails and wires the buttons. The reply
 * comes back in callback tagged "1" and fills the name and mobile fields. Proceed needs a
 * non-empty amount, then opens the Paytm app, or its Play Store page when it is not installed, and
 * shows the thank-you dialog.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.PaytmRest;
import com.app.hungrez.model.Restdetails;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class PaytmPaymentActivity extends AppCompatActivity implements GetResult.MyListener {

    @BindView(R.id.txt_hotel)
    TextView txt_hotel;
    @BindView(R.id.txt_mob_no)
    TextView txt_mob_no;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.txt_proceed)
    TextView txt_proceed;
    @BindView(R.id.img_back)
    ImageView img_back;


    CustPrograssbar custPrograssbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_payment);
        // Must run right after setContentView and before any listener below touches the bound
        // fields.
        ButterKnife.bind(this);

        custPrograssbar = new CustPrograssbar();

        JSONObject jsonObject = new JSONObject();
        try {
            // Any exception in this block skips the request and is only logged, so the restaurant
            // fields keep their layout text.
            jsonObject.put("rid", Utility.paytm_rid);
            Log.i("ReviewJson", jsonObject.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<JsonObject> modelcall = APIClient.getInterface().getRestDetails(requestBody);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(modelcall, "1");

        } catch (Exception e) {
            Log.i("REVIEW", e.toString());
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txt_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked; the entered text is not parsed here.
                if (et_amount.getText().toString().isEmpty()) {
                    et_amount.setError("Enter Amount");
                } else {
                    // The same package name drives the installed check, the launch intent and the
                    // store listing.
                    boolean isAppInstalled = Utility.appInstalledOrNot("net.one97.paytm", PaytmPaymentActivity.this);
                    if (isAppInstalled) {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("net.one97.paytm");
                        if (launchIntent != null) {
                            startActivity(launchIntent);//null pointer check in case package name was not found
                        }
                        Log.i("SampleLog", "Application is already installed.");

                    } else {
                        // Without the app, the Play Store listing for that package is opened
                        // instead.
                        Intent redirect = new Intent(Intent.ACTION_VIEW);

                        redirect.setData(Uri.parse("https://play.google.com/store/apps/details?id=net.one97.paytm"));
                        startActivity(redirect);
                        Log.i("SampleLog", "Application is not currently installed.");
                    }
                    // Shown in both branches right after starting the other activity, without
                    // waiting for any payment result.
                    Utility.showThankYouDialogPayment(PaytmPaymentActivity.this);
                }
            }
        });


        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back, and the back image that calls this, always opens PaymentReviewActivity and closes
        // this screen rather than returning to whatever started it.
        startActivity(new Intent(PaytmPaymentActivity.this, PaymentReviewActivity.class));
        finish();
    }


    @Override
    public void callback(JsonObject result, String CallNo) {
        try {
            custPrograssbar.closePrograssBar();
            if (CallNo.equalsIgnoreCase("1")) {
                // Parses the whole reply into PaytmRest. A null Result or Restdetails throws and
                // is only logged.
                PaytmRest paytmRest = new Gson().fromJson(result.toString(), PaytmRest.class);
                Log.i("ReviewResult", "-->" + paytmRest.getResult());
                // Any Result other than "true" leaves the fields unchanged.
                if (paytmRest.getResult().equalsIgnoreCase("true")) {
                    Restdetails restdetails = paytmRest.getRestdetails();
                    txt_hotel.setText(restdetails.getRestName());
                    txt_mob_no.setText(restdetails.getRestMobile());
                }
            }
        } catch (Exception e) {
            Log.i("REVIEW", e.toString());
            e.toString();
        }
    }
}
