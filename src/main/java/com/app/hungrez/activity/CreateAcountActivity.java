/*
 * Creates an account in two passes through the same screen. The first pass has no "phone" extra:
 * it validates the form, parks name, email and referral code in static fields, and asks
 * ForgotActivity.sendOtp for an OTP tagged "2". callback then either refuses an already registered
 * number or hands the number on and opens VerifyPhoneOTPActivity. The second pass is started with
 * the verified "phone": it locks the number field, restores the parked values and posts the full
 * form to registerUser, tagged "1". On success callback stores the user in SessionManager and
 * opens the home screen.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.Login;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Sign-up form. With a "phone" extra (a number whose OTP the login flow has checked) it creates
 * the account (registerUser) and signs in. Without it, the number typed here gets an OTP first
 * (loginUser); VerifyPhoneOTPActivity then comes back here with "phone", the form kept.
 */
public class CreateAcountActivity extends AppCompatActivity implements GetResult.MyListener {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ccp)
    CountryCodePicker codePicker;
    @BindView(R.id.ed_mobilenumber)
    EditText edMobilenumber;
    @BindView(R.id.ed_refercode)
    EditText edRefercode;

    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    String phone;
    /**
     * Static so the typed values outlive this instance, which finishes when the OTP screen opens.
     * They are cleared only after a successful registration.
     */
    static String pendingName = "", pendingEmail = "", pendingRefer = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_acount);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        phone = getIntent().getStringExtra("phone");
        // A non-null phone marks the second pass. The number stays read-only so the account is
        // created for the number that was verified.
        if (phone != null) {
            edMobilenumber.setText(phone);
            edMobilenumber.setEnabled(false);
            edName.setText(pendingName);
            edEmail.setText(pendingEmail);
            edRefercode.setText(pendingRefer);
        }
    }

    @OnClick({R.id.img_back, R.id.btn_create})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        } else if (!validation()) {
            return;
        } else if (phone == null) {
            pendingName = edName.getText().toString();
            pendingEmail = edEmail.getText().toString();
            pendingRefer = edRefercode.getText().toString();
            custPrograssbar.prograssCreate(this);
            ForgotActivity.sendOtp(this, codePicker.getSelectedCountryCode(), edMobilenumber.getText().toString(), "2");
        } else {
            custPrograssbar.prograssCreate(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", edName.getText().toString());
                jsonObject.put("email", edEmail.getText().toString());
                jsonObject.put("country_code", codePicker.getSelectedCountryCode());
                // Read from the disabled field, which onCreate filled from the phone extra. The
                // country code comes from the picker's current selection.
                jsonObject.put("mobile", edMobilenumber.getText().toString());
                jsonObject.put("refercode", edRefercode.getText().toString());
                jsonObject.put("password", "123");
                jsonObject.put("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<JsonObject> call = APIClient.getInterface().registerUser(body);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(call, "1");
        }
    }

    public boolean validation() {
        if (TextUtils.isEmpty(edName.getText().toString())) {
            edName.setError("Enter Name");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(edEmail.getText().toString()).matches()) {
            edEmail.setError("Enter Valid Email");
        } else if (TextUtils.isEmpty(edMobilenumber.getText().toString())) {
            edMobilenumber.setError("Enter Mobile");
        } else if (edMobilenumber.getText().length() < 10) {
            edMobilenumber.setError("Enter Valid Mobile");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        custPrograssbar.closePrograssBar();
        try {
            Login login = new Gson().fromJson(result.toString(), Login.class);
            // Tag "2" is the OTP request from the first pass. The Login model is parsed for both
            // kinds of reply.
            if (callNo.equals("2")) {
                // "true" is a number that already has an account
                if (login.getResult().equalsIgnoreCase("true")) {
                    Toast.makeText(this, "This mobile number is already registered. Please log in.", Toast.LENGTH_LONG).show();
                } else {
                    // The number is handed over through ForgotActivity.keepMobile, and
                    // Utility.isvarification is set to 1, before this screen finishes and the OTP
                    // screen starts.
                    ForgotActivity.keepMobile(sessionManager, codePicker.getSelectedCountryCode(), edMobilenumber.getText().toString());
                    Utility.isvarification = 1;
                    startActivity(new Intent(this, VerifyPhoneOTPActivity.class));
                    finish();
                }
                return;
            }
            if (!login.getResult().equalsIgnoreCase("true")) {
                Toast.makeText(this, result.get("ResponseMsg").getAsString(), Toast.LENGTH_LONG).show();
                return;
            }
            User user = login.getUserLogin();
            // Cleared on success so a later sign-up starts with an empty form.
            pendingName = pendingEmail = pendingRefer = "";
            sessionManager.setUserDetails("", user);
            // The wallet string is parsed as a double and truncated, e.g. "125.75" is stored as
            // 125. A non-numeric value throws into the generic toast.
            sessionManager.setIntData(SessionManager.wallet, (int) Double.parseDouble(user.getWallet()));
            sessionManager.setBooleanData(SessionManager.login, true);
            OneSignal.sendTag("userid", user.getId());
            VerifyPhoneActivity.saveLocation(this, sessionManager);
            sessionManager.setBooleanData(SessionManager.intro, true);
            // Opened with refresh true, whereas DeliveryLocationActivity passes false.
            startActivity(new Intent(this, HomeActivity.class).putExtra("refresh", true));
            finish();
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Goes to LoginActivity without clearing the task, unlike ChanegPasswordActivity. Any
        // parked form values stay in the static fields.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
