/*
 * Runs the OTP screen: it shows the number of the passed or stored user, fills the code from an
 * incoming SMS or takes it typed, and posts it to the verify endpoint. Server replies arrive in
 * callback, tagged "1" for verification and "2" for the resend login, and Utility.isvarification
 * chooses what happens next. In mode -1 the session is saved and a location lookup starts. Its
 * first fix is reverse-geocoded into the stored address before Home opens. The lookup can pause
 * for a permission prompt and resume through onRequestPermissionsResult.
 */
package com.app.hungrez.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.Login;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SMSReceiver;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class VerifyPhoneOTPActivity extends AppCompatActivity implements GetResult.MyListener, LocationListener, SMSReceiver.OTPReceiveListener {

    @BindView(R.id.btn_reenter)
    TextView btnReenter;
    @BindView(R.id.coordinator_layout)
    RelativeLayout coordinator_layout;
    @BindView(R.id.txt_mob)
    TextView txtMob;
    @BindView(R.id.btn_timer)
    TextView btnTimer;
    @BindView(R.id.btn_timer_text)
    TextView btnTimerText;

    String phonecode;

    @BindView(R.id.firstPinView)
    PinView edOtp1;

    @BindView(R.id.img_back_recent_order)
    ImageView img_back_recent_order;

    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    User user;
    private FirebaseAuth mAuth;
    private String verificationId;
    String phonenumber;
    LocationRequest locationRequest;
    LocationCallback locationCallback;
    FusedLocationProviderClient fusedLocationProviderClient;

    private SMSReceiver smsReceiver;
    private static final int REQ_USER_CONSENT = 200;

    /**
     * Zero in either coordinate means no fused last location has been stored yet;
     * onLocationChanged prefers these values only when both are non-zero.
     */
    double mLatitude = 0;
    double mLongitude = 0;
    /**
     * Set when getCurrentLocation stops for lack of location permission, so
     * onRequestPermissionsResult resumes only after such a stop.
     */
    boolean waitsForPermission;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone_otpactivity);
        ButterKnife.bind(this);

        img_back_recent_order.setOnClickListener(v -> finish());
        edOtp1.setCursorColor(ResourcesCompat.getColor(getResources(), R.color.gray, getTheme()));//used to change the cursor color
        edOtp1.setCursorWidth(getResources().getDimensionPixelSize(R.dimen.pv_pin_view_cursor_width));//used to change the cursor width

        edOtp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("ContentValues", "onTextChanged() called with: s = [" + s + "], start = [" + start + "], before = [" + before + "], count = [" + count + "]");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edOtp1.setItemBackgroundColor(Color.WHITE); //used to change the item background color of the digit
        edOtp1.setItemBackgroundResources(R.drawable.pinviewselection);

        sessionManager = new SessionManager(VerifyPhoneOTPActivity.this);
        custPrograssbar = new CustPrograssbar();

        // Mode 2 reads the user from the "user" intent extra; every other mode, -1 included, uses
        // the user stored in the session.
        if (Utility.isvarification == 2) {
            user = (User) getIntent().getSerializableExtra("user");
        } else if (Utility.isvarification == -1) {
            user = sessionManager.getUserDetails("");
        } else {
            user = sessionManager.getUserDetails("");
        }

        mAuth = FirebaseAuth.getInstance();
        // Country code and number are joined with no separator, e.g. "91" and "9876543210" show as
        // "919876543210".
        txtMob.setText(user.getCcode() + user.getMobile());

        // Tapping the number closes this screen and returns to the one that opened it.
        txtMob.setOnClickListener(v -> finish());

        edOtp1.getText().toString();

        // The receiver is registered during creation, before the user can request a resend.
        startSMSListener();
    }

    /**
     * Once the FCM token fetch finishes, sends a login request with the given value as "mobile",
     * this device's Android ID and the token; the reply reaches callback tagged "2". If the token
     * fetch fails, the progress dialog closes and nothing is sent.
     */
    private void resendVerificationCode(String ccode) {
        custPrograssbar.prograssCreate(VerifyPhoneOTPActivity.this);
        JSONObject parameters = new JSONObject();

        @SuppressLint("HardwareIds") String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {

                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.e("MainActivity TAG", "getInstanceId failed", task.getException());
                            custPrograssbar.closePrograssBar();
                            return;
                        }

                        // Get the FCM registration token
                        String token = Objects.requireNonNull(task.getResult());

                        Log.e("TAGMainActivity token", token);


                        // A failure while filling the fields is only logged, and the request still
                        // goes out with whatever fields were set.
                        try {
                            parameters.put("mobile", ccode);
                            parameters.put("password", "123");
                            parameters.put("device_id", deviceId);
                            parameters.put("fcm_id", token);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (parameters).toString());
                        Call<JsonObject> call = APIClient.getInterface().loginUser(body);
                        GetResult getResult = new GetResult();
                        getResult.setMyListener(VerifyPhoneOTPActivity.this);
                        getResult.callForLogin(call, "2");
                    }
                });
    }

    @OnClick({R.id.btn_reenter, R.id.btn_send})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_reenter:

                // Hides the resend button for the 60 s countdown and shows it again in onFinish,
                // so this button can start at most one resend per minute.
                btnReenter.setVisibility(View.GONE);
                btnTimer.setVisibility(View.VISIBLE);
                btnTimerText.setVisibility(View.VISIBLE);
                try {
                    new CountDownTimer(60000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // Whole seconds left, by integer division: e.g. 45500 ms shows "45".
                            btnTimer.setText("" + millisUntilFinished / 1000);
                        }

                        public void onFinish() {
                            btnReenter.setVisibility(View.VISIBLE);
                            btnTimer.setVisibility(View.GONE);
                            btnTimerText.setVisibility(View.GONE);

                        }

                    }.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs right after the timer starts, so the countdown is visible while the request
                // is in flight.
                resendVerificationCode(user.getMobile());
                break;
            case R.id.btn_send:
                // Only a code of six or more characters is sent from the button.
                if (validation()) {

                    verifyCode(edOtp1.getText().toString());

                }
                break;
        }

    }

    /**
     * Posts the code and the user's mobile to the verify endpoint after the FCM token fetch
     * succeeds; the reply reaches callback tagged "1". If the token fetch fails, the dialog closes
     * and nothing is sent, so the code must be submitted again.
     */
    public void verifyCode(String otp) {
        custPrograssbar.prograssCreate(VerifyPhoneOTPActivity.this);

        JSONObject parameters = new JSONObject();
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {

                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.e("MainActivity TAG", "getInstanceId failed", task.getException());
                            custPrograssbar.closePrograssBar();
                            return;
                        }

                        // Get the FCM registration token
                        String token = Objects.requireNonNull(task.getResult());
                        Log.e("TAGMainActivity token", token);
                        try {
                            parameters.put("mobile", user.getMobile());
                            parameters.put("otp", otp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (parameters).toString());
                        Call<JsonObject> call = APIClient.getInterface().verifyOTP(body);
                        GetResult getResult = new GetResult();
                        getResult.setMyListener(VerifyPhoneOTPActivity.this);
                        getResult.callForLogin(call, "1");


                    }
                });
    }


    /**
     * Asks for high-accuracy updates every 10 s and accepts them as often as every 3 s.
     */
    private void getLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Looks for one location fix and hands it to onLocationChanged, which ends this screen. It
     * first asks for phone and location permissions under request code 101. If GPS is off on a
     * device that has it, it only asks to enable location and returns, so a later call, for
     * example from getLocationOnClickOtp, has to start over.
     */
    private void getCurrentLocation() {
        String[] permission = {Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // The prompt answers asynchronously, so the permission check below can still fail on this
        // pass; waitsForPermission covers that case.
        requestPermissions(permission, 101);


        LocationManager mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && Utility.hasGPSDevice(VerifyPhoneOTPActivity.this)) {
            Utility.enableLoc(VerifyPhoneOTPActivity.this);
        } else {

            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(VerifyPhoneOTPActivity.this);
            getLocationRequest();
            // Logs the first fix and then unregisters itself, so it reports at most once; null
            // results are ignored.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {

                    if (locationResult == null) {
                        return;
                    }

                    Log.e("lat", "-->" + locationResult.getLocations().get(0).getLatitude());
                    Log.e("Lon", "-->" + locationResult.getLocations().get(0).getLongitude());

                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);

                }

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {

                }
            };


            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

            // The best enabled provider for default criteria; null when no provider is enabled.
            String provider = locationManager.getBestProvider(new Criteria(), true);


            // If neither fine nor coarse location is granted, stop here and let
            // onRequestPermissionsResult call this method again.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                waitsForPermission = true; // onRequestPermissionsResult goes on once it is given
                return;
            }

            Location location = locationManager.getLastKnownLocation(provider);

            // A last known fix with a latitude or longitude of exactly 0 is treated as missing.
            if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0.0) {
                onLocationChanged(location);

            } else {


                // Only API 30 exactly uses a one-shot network-provider fix plus 20 s updates on
                // the best provider; every other version asks the fused client for its last
                // location.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                    locationManager.getCurrentLocation(LocationManager.NETWORK_PROVIDER,
                            null,
                            getMainExecutor(),
                            location1 -> {
                                // no fix may be available, in which case the location is null
                                if (location1 != null) {
                                    Log.e("cc", "currLong: " + location1.getLongitude());
                                    onLocationChanged(location1);
                                }
                            });

                    // Either source may reach onLocationChanged first; that call finishes the
                    // activity, and onDestroy then removes these updates.
                    locationManager.requestLocationUpdates(provider, 20000, 0, this);

                } else {

                    // A non-null result is also stored in mLatitude and mLongitude before
                    // onLocationChanged runs; a null result prompts to enable location and falls
                    // back to 20 s updates.
                    fusedLocationProviderClient.getLastLocation().addOnSuccessListener(lastLocation -> {
                        if (lastLocation != null) {
                            mLatitude = lastLocation.getLatitude();
                            mLongitude = lastLocation.getLongitude();

                            onLocationChanged(lastLocation);

                        } else {

                            Utility.enableLoc(VerifyPhoneOTPActivity.this);
                            locationManager.requestLocationUpdates(provider, 20000, 0, this);
                        }
                    });
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes only for request 101, only after a stop in getCurrentLocation, and only if at
        // least one location permission is now granted. The flag is cleared before the retry so
        // that the retry can set it again; a denial leaves it set and does nothing.
        if (requestCode == 101 && waitsForPermission && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            waitsForPermission = false;
            getCurrentLocation();
        }
    }

    /**
     * Removes the updates that were registered with this activity as listener, so the 20 s
     * requests stop when the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    /**
     * Takes a View, so it can serve as a click handler that restarts the location lookup.
     */
    public void getLocationOnClickOtp(View view) {
        Log.i("Location failed", "finding");

        getCurrentLocation();

    }

    /**
     * Signs in to Firebase with a phone credential. On success it routes by Utility.isvarification
     * the same way callback does for a verified code; on failure it shows the exception message in
     * a long toast.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {

                    if (task.isSuccessful()) {
                        switch (Utility.isvarification) {
                            case -1:

                                sessionManager.setUserDetails("", Utility.profile);
                                sessionManager.setIntData(SessionManager.wallet, Utility.walletamt);
                                sessionManager.setBooleanData(SessionManager.login, true);
                                OneSignal.sendTag("userid", Utility.onesgid);
                                getCurrentLocation();
                                break;
                            case 0:
                                Intent intent = new Intent(VerifyPhoneOTPActivity.this, ChanegPasswordActivity.class);
                                intent.putExtra("phone", user.getMobile());
                                startActivity(intent);
                                finish();
                                // Also finishes the activity held in LoginActivity.logins, which
                                // must be set for this branch.
                                LoginActivity.logins.finish();
                                break;
                            case 1:
                                Utility.isvarification = 1;
                                Intent intent2 = new Intent(VerifyPhoneOTPActivity.this, CreateAcountActivity.class);
                                intent2.putExtra("phone", user.getMobile());
                                startActivity(intent2);
                                finish();
                                LoginActivity.logins.finish();
                                break;
                            case 3:
                                Utility.walletActivat = true;
                                finish();

                                break;

                        }

                    } else {
                        Toast.makeText(VerifyPhoneOTPActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

    }


    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            Log.e("response", "--->" + result);
            custPrograssbar.closePrograssBar();

            if (callNo.equalsIgnoreCase("1")) {


                // Converts the Gson tree to org.json so fields can be read with getString. A
                // missing Result or ResponseMsg throws and is only logged, with no message shown
                // to the user.
                Gson gson = new Gson();
                JSONObject response = null;
                response = new JSONObject(gson.toJson(result));

                // A reply counts as verified only when Result is "true" and ResponseMsg is not
                // "Incorrect OTP", compared in any letter case.
                if (response.getString("Result").equalsIgnoreCase("true") && !response.getString("ResponseMsg").equalsIgnoreCase("Incorrect OTP")) {

                    // Mode 0 opens the password change and 1 opens account creation, both closing
                    // the login screen too. Mode 3 sets the wallet flag and closes, and -1 saves
                    // the session and starts the location lookup. Any other mode, such as 2, does
                    // nothing further.
                    switch (Utility.isvarification) {
                        case 0:
                            Intent intent = new Intent(VerifyPhoneOTPActivity.this, ChanegPasswordActivity.class);
                            intent.putExtra("phone", user.getMobile());
                            startActivity(intent);
                            finish();
                            LoginActivity.logins.finish();
                            break;
                        case 1:
                            Utility.isvarification = 1;
                            Intent intent2 = new Intent(VerifyPhoneOTPActivity.this, CreateAcountActivity.class);
                            intent2.putExtra("phone", user.getMobile());
                            startActivity(intent2);
                            finish();
                            LoginActivity.logins.finish();
                            break;
                        case 3:
                            Utility.walletActivat = true;
                            finish();

                            break;

                        case -1:
                            // Persists Utility.profile, walletamt and onesgid, which the "2"
                            // branch fills after a resend. Login is marked true before the
                            // location lookup, which may wait on a permission prompt.
                            sessionManager.setUserDetails("", Utility.profile);
                            sessionManager.setIntData(SessionManager.wallet, Utility.walletamt);
                            sessionManager.setBooleanData(SessionManager.login, true);
                            OneSignal.sendTag("userid", Utility.onesgid);
                            getCurrentLocation();
                            break;
                    }


                } else {

                    // Any other reply, including Result "false", shows the snackbar and marks the
                    // pin view with an error.
                    Constants.showSnackbarWithImage(coordinator_layout, "The OTP entered is invalid/incorrect. \nPlease try again");
                    edOtp1.setError("Incorrect OTP");
                }
            } else if (callNo.equalsIgnoreCase("2")) {

                Gson gson = new Gson();
                Login login = gson.fromJson(result.toString(), Login.class);
                // For mode -1 with withoutotp equal to 2, saves a minimal user with the same code
                // and mobile, an empty name and refer code, and a fixed password. It also caches
                // the profile in Utility statics for the -1 branch above.
                if (Utility.isvarification == -1 && login.getUserLogin().getWithoutotp() == 2) {
                    Utility.isvarification = -1;
                    User user = new User();
                    user.setCcode(this.user.getCcode());
                    user.setName("");
                    user.setMobile(this.user.getMobile() + "");
                    user.setPassword("123");
                    user.setRefercode("");
                    sessionManager.setUserDetails("", user);
                    Utility.profile = login.getUserLogin();
                    // Wallet must parse as an integer: "150" gives 150, but "150.5" throws,
                    // leaving onesgid unchanged and the tag unsent, although the session user was
                    // already saved.
                    Utility.walletamt = Integer.parseInt(login.getUserLogin().getWallet());
                    Utility.onesgid = login.getUserLogin().getId();
                    OneSignal.sendTag("userid", Utility.onesgid);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Accepts any text of six or more characters; e.g. "12345" sets an empty error and returns
     * false.
     */
    public boolean validation() {
        int otpLength = edOtp1.getText().length();

        if (edOtp1.getText().toString().isEmpty() && otpLength > 5) {

            edOtp1.setError("");
            return false;
        }
        if (otpLength < 6) {
            edOtp1.setError("");
            return false;
        }

        return true;
    }


    @Override
    public void onLocationChanged(Location location) {

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // When both stored coordinates are non-zero they replace the passed fix; they are set on
        // the fused last-location path, where the two agree.
        if (mLatitude != 0 && mLongitude != 0) {
            latitude = mLatitude;
            longitude = mLongitude;
        }

        Log.e("latitude", "latitude--" + latitude);
        try {
            Log.e("latitude", "inside latitude--" + latitude);
            Geocoder geocoder = new Geocoder(VerifyPhoneOTPActivity.this, Locale.getDefault());
            StringBuilder sb = new StringBuilder();
            // Asks the geocoder for at most one address.
            List<Address> address = geocoder.getFromLocation(latitude, longitude, 1);

            if (address != null && address.size() > 0) {
                String subLocality = null;
                subLocality = address.get(0).getSubLocality();
                // Landmark falls back to the feature name when no sub-locality is known; it can
                // still end up null.
                if (subLocality == null) {
                    subLocality = address.get(0).getFeatureName();
                }
                // Joins address line, city, admin area, country and postal code, skipping nulls,
                // each followed by a space: only line "12 Main St" and code "411001" give "12 Main
                // St 411001 ".
                String addressLine = address.get(0).getAddressLine(0);
                if (addressLine != null) {
                    sb.append(addressLine).append(" ");
                }
                String cityName = address.get(0).getLocality();
                if (cityName != null) {
                    sb.append(cityName).append(" ");
                }
                String AdminAreaName = address.get(0).getAdminArea();
                if (AdminAreaName != null) {
                    sb.append(AdminAreaName).append(" ");
                }
                String countryName = address.get(0).getCountryName();
                if (countryName != null) {
                    sb.append(countryName).append(" ");
                }

                String pincode = address.get(0).getPostalCode();
                if (pincode != null) {
                    sb.append(pincode).append(" ");
                }
                MyAddress myAddress1 = new MyAddress();
                myAddress1.setLandmark(subLocality);
                myAddress1.setAddress(sb.toString());
                // Coordinates are stored as their decimal strings, e.g. 18.52 becomes "18.52".
                myAddress1.setLatMap(String.valueOf(latitude));
                myAddress1.setLongMap(String.valueOf(longitude));


                sessionManager.setAddress(myAddress1);


                Log.e("test1", "-->" + latitude + "--" + longitude);
                Log.e("test2", "-->" + subLocality + "--" + sb.toString());
            }
        } catch (IOException e) {
            // A geocoder I/O failure is only logged, and no address is saved.
            e.printStackTrace();
        }
        // the user is logged in: Home opens even when no address was found, and looks up the location again
        sessionManager.setBooleanData(SessionManager.intro, true);

        startActivity(new Intent(VerifyPhoneOTPActivity.this, HomeActivity.class).putExtra("refresh", true));
        finish();
        LoginActivity.logins.finish();

    }


    /**
     * Registers the receiver for SmsRetriever broadcasts and then starts the retriever. Both
     * result listeners are empty and any setup exception is only logged, so in those cases the
     * code has to be typed.
     */
    private void startSMSListener() {
        try {
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            this.registerReceiver(smsReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // API successfully started
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Fail to start API
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOTPReceived(String otp) {
        try {
            // Takes the first word after the first ": ", e.g. "Your code is: 482913 valid 5 min"
            // yields "482913". A message without ": " throws, the exception is silently caught,
            // and the field stays empty.
            String stringArray[] = otp.split(": ");
            String message = stringArray[1];

            // The code is the first word after ": "
            String[] separated = message.split(" ");
            String code = separated[0];
            System.out.println("otp" + code);

            showToast("OTP Received");

            edOtp1.setText(code);
            // The code is sent straight away, without the length check in validation.
            verifyCode(edOtp1.getText().toString());
        } catch (Exception e) {

        }
        // The receiver is unregistered after the first message, whatever it held, so later SMS are
        // not handled.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onOTPTimeOut() {
        // Only shows a toast; the code can still be typed and sent.
        showToast("OTP Time out");
    }

    @Override
    public void onOTPReceivedError(String error) {
        showToast(error);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void requestsmspermission() {
        if (ContextCompat.checkSelfPermission(VerifyPhoneOTPActivity.this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(VerifyPhoneOTPActivity.this,
                    new String[]{Manifest.permission.RECEIVE_SMS},
                    1);
        }
    }

}
