/*
 * Sends a Firebase sign-in code to the stored user's phone as soon as the screen opens, and signs
 * in with either an automatically supplied credential or the typed code. verificationId links the
 * code-sent callback to the submit button. Re-entering requests a new code, and the new id
 * replaces the old one. After a successful sign-in, Utility.isvarification, set by earlier
 * screens, picks the next step, reading the other Utility values it needs. saveLocation is a
 * static helper that stores the device's last location as the session address.
 */
package com.app.hungrez.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.onesignal.OneSignal;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Verifies the session user's phone number with Firebase phone sign-in (the path LoginActivity
 * takes when the server sends no OTP itself), then goes on by Utility.isvarification as
 * VerifyPhoneOTPActivity does.
 */
public class VerifyPhoneActivity extends AppCompatActivity {

    @BindView(R.id.txt_mob)
    TextView txtMob;
    @BindView(R.id.ed_otp)
    EditText edOtp;

    SessionManager sessionManager;
    CustPrograssbar custPrograssbar;
    User user;
    FirebaseAuth mAuth;
    /**
     * Stays null until Firebase reports the code was sent. Submitting is refused while it is null.
     */
    String verificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        custPrograssbar = new CustPrograssbar();
        user = sessionManager.getUserDetails("");
        mAuth = FirebaseAuth.getInstance();
        // The display shows the same country code and mobile concatenation that is sent to
        // Firebase.
        txtMob.setText(user.getCcode() + user.getMobile());
        // The code is requested immediately, so opening the screen always sends an SMS request.
        sendCode();
    }

    private void sendCode() {
        // The code is requested with a 60-second timeout, and this activity is bound to the
        // request.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(user.getCcode() + user.getMobile())
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                        // Firebase can verify the number without the user typing the code. That
                        // credential takes the same sign-in path as a typed one.
                        signInWithCredential(credential);
                    }

                    @Override
                    public void onVerificationFailed(@NonNull FirebaseException e) {
                        // A failed request only shows Firebase's message. The user can ask again
                        // with the re-enter button.
                        Toast.makeText(VerifyPhoneActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCodeSent(@NonNull String id, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                        // Kept for pairing with the code the user types. A later resend overwrites
                        // it.
                        verificationId = id;
                        Toast.makeText(VerifyPhoneActivity.this, "OTP Sent", Toast.LENGTH_SHORT).show();
                    }
                }).build());
    }

    @OnClick({R.id.img_back, R.id.btn_send, R.id.btn_reenter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_reenter:
                // Requests a fresh code. The new id from onCodeSent replaces the old one, so codes
                // from earlier requests stop pairing.
                sendCode();
                break;
            case R.id.btn_send:
                // Input shorter than 6 characters is rejected before any sign-in attempt.
                if (edOtp.getText().length() < 6) {
                    edOtp.setError("Enter OTP");
                } else if (verificationId == null) {
                    Toast.makeText(this, "Please wait for the OTP", Toast.LENGTH_SHORT).show();
                } else {
                    // The credential pairs the latest verification id with the typed code.
                    signInWithCredential(PhoneAuthProvider.getCredential(verificationId, edOtp.getText().toString()));
                }
                break;
        }
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        custPrograssbar.prograssCreate(this);
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            custPrograssbar.closePrograssBar();
            // Any sign-in failure, whatever its cause, is shown as an incorrect OTP, and the
            // screen stays open for another try.
            if (!task.isSuccessful()) {
                edOtp.setError("Incorrect OTP");
                return;
            }
            switch (Utility.isvarification) {
                // Case -1 completes a login: it stores the profile, wallet amount and login flag,
                // tags the push user id, saves the location, marks the intro as seen, and opens
                // Home with refresh.
                case -1:
                    sessionManager.setUserDetails("", Utility.profile);
                    sessionManager.setIntData(SessionManager.wallet, Utility.walletamt);
                    sessionManager.setBooleanData(SessionManager.login, true);
                    OneSignal.sendTag("userid", Utility.onesgid);
                    saveLocation(this, sessionManager);
                    sessionManager.setBooleanData(SessionManager.intro, true);
                    startActivity(new Intent(this, HomeActivity.class).putExtra("refresh", true));
                    break;
                // Case 0 goes to the password change screen and case 1 to account creation, each
                // with the mobile number.
                case 0:
                    startActivity(new Intent(this, ChanegPasswordActivity.class).putExtra("phone", user.getMobile()));
                    break;
                case 1:
                    startActivity(new Intent(this, CreateAcountActivity.class).putExtra("phone", user.getMobile()));
                    break;
                // Case 3 only sets the wallet flag and closes this screen. Any other value just
                // closes it.
                case 3:
                    Utility.walletActivat = true;
                    break;
            }
            finish();
            // The login screen is closed as well, except in case 3, where the user returns to the
            // screen that asked for verification.
            if (Utility.isvarification != 3 && LoginActivity.logins != null) LoginActivity.logins.finish();
        });
    }

    // The device's last known location, reverse geocoded, becomes the session address as after an OTP login.
    @SuppressLint("MissingPermission")
    static void saveLocation(Context context, SessionManager sessionManager) {
        // Any exception, such as a missing location permission or a geocoder failure, is caught,
        // so the login flow carries on without an address.
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            // Takes the first non-null last known fix from the enabled providers, in the order the
            // manager lists them.
            for (String provider : lm.getProviders(true)) {
                if (location == null) location = lm.getLastKnownLocation(provider);
            }
            // With no fix at all, the session address is left as it was.
            if (location == null) return;
            // Only one reverse-geocoding result is requested.
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            MyAddress myAddress = new MyAddress();
            if (list != null && !list.isEmpty()) {
                Address a = list.get(0);
                // The sublocality is used as the landmark, with the feature name as a fallback
                // when it is absent.
                myAddress.setLandmark(a.getSubLocality() != null ? a.getSubLocality() : a.getFeatureName());
                myAddress.setAddress(a.getAddressLine(0));
            }
            // The coordinates are saved even when geocoding found nothing, so the address may
            // carry a position with no text.
            myAddress.setLatMap(String.valueOf(location.getLatitude()));
            myAddress.setLongMap(String.valueOf(location.getLongitude()));
            sessionManager.setAddress(myAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
