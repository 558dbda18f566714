package com.app.hungrez.activity;

import android.content.Intent;
import android.os.Bundle;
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
 * Forgotten password: the registered mobile gets an OTP (forgotPassword), VerifyPhoneOTPActivity
 * checks it and, with Utility.isvarification 0, opens ChanegPasswordActivity.
 */
public class ForgotActivity extends AppCompatActivity implements GetResult.MyListener {

    @BindView(R.id.ccp)
    CountryCodePicker codePicker;
    @BindView(R.id.ed_mobilenumber)
    EditText edMobilenumber;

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
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("country_code", codePicker.getSelectedCountryCode());
                jsonObject.put("mobile", edMobilenumber.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<JsonObject> call = APIClient.getInterface().forgotPassword(body);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(call, "1");
        }
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        custPrograssbar.closePrograssBar();
        try {
            if (result.get("Result").getAsString().equalsIgnoreCase("true")) {
                User user = new User();
                user.setCcode("+" + codePicker.getSelectedCountryCode());
                user.setName("");
                user.setMobile(edMobilenumber.getText().toString());
                user.setPassword("123");
                user.setRefercode("");
                sessionManager.setUserDetails("", user);
                Utility.isvarification = 0;
                startActivity(new Intent(this, VerifyPhoneOTPActivity.class));
            } else {
                Toast.makeText(this, result.get("ResponseMsg").getAsString(), Toast.LENGTH_LONG).show();
            }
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
