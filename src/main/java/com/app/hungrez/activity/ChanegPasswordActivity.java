/*
 * Lets a user whose mobile has just been verified choose a new password, send it to the server and
 * go back to login. onCreate reads the number from the launching Intent. onClick validates the two
 * fields and posts mobile and password to changePassword. callback closes the progress dialog
 * opened by onClick, shows the server message and, on success, leaves through onBackPressed. Back,
 * whether the system key or the arrow, always restarts the login screen in a fresh task instead of
 * returning to the previous screen.
 */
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
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Sets a new password for the mobile in the "phone" extra (verified by OTP just before), then
 * returns to the login screen.
 */
public class ChanegPasswordActivity extends AppCompatActivity implements GetResult.MyListener {

    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.ed_conpassword)
    EditText edConpassword;

    CustPrograssbar custPrograssbar;
    /**
     * Taken from the "phone" extra, so it is null when the launching Intent carries none, and is
     * sent as "mobile" unchanged.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaneg_password);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        phone = getIntent().getStringExtra("phone");
    }

    /**
     * Checks run in order and stop at the first failure: empty password, then a mismatch with the
     * confirmation. Only when both pass is the spinner opened and the request sent, so a rejected
     * form never leaves a dialog showing.
     */
    @OnClick({R.id.img_back, R.id.btn_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        } else if (TextUtils.isEmpty(edPassword.getText().toString())) {
            edPassword.setError("Enter Password");
        } else if (!edPassword.getText().toString().equals(edConpassword.getText().toString())) {
            edConpassword.setError("Passwords do not match");
        } else {
            custPrograssbar.prograssCreate(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobile", phone);
                jsonObject.put("password", edPassword.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<JsonObject> call = APIClient.getInterface().changePassword(body);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(call, "1");
        }
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        // Dismissed first so it closes on every reply, including one that fails below. A missing
        // ResponseMsg or Result field throws and ends in the generic toast.
        custPrograssbar.closePrograssBar();
        try {
            Toast.makeText(this, result.get("ResponseMsg").getAsString(), Toast.LENGTH_LONG).show();
            if (result.get("Result").getAsString().equalsIgnoreCase("true")) {
                onBackPressed();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The two flags clear the whole back stack, so login becomes the only screen left.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
