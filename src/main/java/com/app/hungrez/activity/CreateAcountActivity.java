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
 * Sign-up form (registerUser). A "phone" extra is a number the login flow has already accepted:
 * the new user is signed in at once. A number typed here is checked by OTP first
 * (VerifyPhoneOTPActivity with Utility.isvarification -1).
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_acount);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            edMobilenumber.setText(phone);
            edMobilenumber.setEnabled(false);
        }
    }

    @OnClick({R.id.img_back, R.id.btn_create})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        } else if (validation()) {
            custPrograssbar.prograssCreate(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", edName.getText().toString());
                jsonObject.put("email", edEmail.getText().toString());
                jsonObject.put("country_code", codePicker.getSelectedCountryCode());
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
            if (!login.getResult().equalsIgnoreCase("true")) {
                Toast.makeText(this, result.get("ResponseMsg").getAsString(), Toast.LENGTH_LONG).show();
                return;
            }
            User user = login.getUserLogin();
            int wallet = (int) Double.parseDouble(user.getWallet());
            if (phone != null) {
                sessionManager.setUserDetails("", user);
                sessionManager.setIntData(SessionManager.wallet, wallet);
                sessionManager.setBooleanData(SessionManager.login, true);
                OneSignal.sendTag("userid", user.getId());
                VerifyPhoneActivity.saveLocation(this, sessionManager);
                sessionManager.setBooleanData(SessionManager.intro, true);
                startActivity(new Intent(this, HomeActivity.class).putExtra("refresh", true));
            } else {
                User stub = new User();
                stub.setCcode("+" + codePicker.getSelectedCountryCode());
                stub.setName(user.getName());
                stub.setMobile(user.getMobile());
                stub.setPassword("123");
                stub.setRefercode("");
                sessionManager.setUserDetails("", stub);
                Utility.profile = user;
                Utility.walletamt = wallet;
                Utility.onesgid = user.getId();
                Utility.isvarification = -1;
                startActivity(new Intent(this, VerifyPhoneOTPActivity.class));
            }
            finish();
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
