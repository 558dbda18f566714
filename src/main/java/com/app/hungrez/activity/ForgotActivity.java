/*
 * Validates a mobile number and asks the server through loginUser whether it belongs to an
 * account. On a match, it stores a stub user in the session and then opens the OTP screen.
 * Validation happens in onClick, the request in the static sendOtp, and the reply reaches callback
 * through the GetResult listener. The progress bar opened before the request is closed first in
 * callback. Both the toolbar back button and the system back lead to LoginActivity.
 */
package com.app.hungrez.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.AppSignatureHashHelper;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.gson.JsonObject;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Forgotten password: a registered mobile gets an OTP (loginUser sends one), VerifyPhoneOTPActivity
 * checks it and, with Utility.isvarification 0, opens ChanegPasswordActivity.
 */
public class ForgotActivity extends AppCompatActivity implements GetResult.MyListener {

    /**
     * The selected code is read when sending and again in callback, so the code stored is whatever
     * is selected when the reply arrives.
     */
    @BindView(R.id.ccp)
    CountryCodePicker codePicker;
    @BindView(R.id.ed_mobilenumber)
    EditText edMobilenumber;

    /**
     * Created in onCreate. Every prograssCreate in onClick is paired with the closePrograssBar at
     * the start of callback.
     */
    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
    }

    /**
     * Both ids come here through ForgotActivity_ViewBinding; the id decides between going back and
     * sending.
     */
    @OnClick({R.id.img_back, R.id.btn_send})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        } else if (TextUtils.isEmpty(edMobilenumber.getText().toString())) {
            edMobilenumber.setError("Enter Mobile");
        } else if (edMobilenumber.getText().length() < 10) {
            edMobilenumber.setError("Enter Valid Mobile");
        } else {
            custPrograssbar.prograssCreate(this);
            // The call number "1" travels through GetResult and back into callback, which does not
            // read it.
            sendOtp(this, codePicker.getSelectedCountryCode(), edMobilenumber.getText().toString(), "1");
        }
    }

    // loginUser as the login screen sends it: the server texts an OTP to the mobile.
    static <T extends Activity & GetResult.MyListener> void sendOtp(T activity, String countryCode, String mobile, String callNo) {
        // The type bound lets any activity that is also a result listener reuse this; that
        // activity receives the reply.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("country_code", countryCode);
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", "123");
            jsonObject.put("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // An exception while building the body, such as get(0) on an empty signature list, is
            // only printed. The request then still goes out with the fields put so far.
            jsonObject.put("hashkey", new AppSignatureHashHelper(activity).getAppSignatures().get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is sent as the raw body with an application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().loginUser(body);
        GetResult getResult = new GetResult();
        // The listener is the calling activity, so its callback handles the server's answer.
        getResult.setMyListener(activity);
        getResult.callForLogin(call, callNo);
    }

    // The stub user the OTP screen reads, as LoginActivity keeps it.
    static void keepMobile(SessionManager sessionManager, String countryCode, String mobile) {
        User user = new User();
        // The country code is stored with a leading plus, so "91" becomes "+91".
        user.setCcode("+" + countryCode);
        user.setName("");
        user.setMobile(mobile);
        user.setPassword("123");
        user.setRefercode("");
        sessionManager.setUserDetails("", user);
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        // Closed before parsing, so a malformed reply does not leave the spinner showing.
        custPrograssbar.closePrograssBar();
        try {
            // "true" is a known user; a new number gets "false" (and an OTP to sign up with)
            if (result.get("Result").getAsString().equalsIgnoreCase("true")) {
                keepMobile(sessionManager, codePicker.getSelectedCountryCode(), edMobilenumber.getText().toString());
                // Must be set before startActivity, because the OTP screen reads this static to
                // decide where to go next.
                Utility.isvarification = 0;
                startActivity(new Intent(this, VerifyPhoneOTPActivity.class));
            } else {
                Toast.makeText(this, "This mobile number is not registered", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // A missing "Result" key or a value that is not a string lands here.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Opens a new LoginActivity rather than returning to whatever lay below, then finishes
        // this screen.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
