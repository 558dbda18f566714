/*
 * Signs a user in by mobile number and then captures a delivery location before opening the home
 * screen. A login tap is validated, a Firebase messaging token is fetched, and the number, country
 * code, device id, token and first app signature are posted to the login endpoint. The response
 * comes back through callback, which routes to one of the phone verification screens, to account
 * creation, or to a full session followed by getCurrentLocation. Every location path, including
 * the skip link, ends in onLocationChanged, which reverse-geocodes the position into a MyAddress,
 * stores it in SessionManager and starts HomeActivity. State is shared with later screens through
 * SessionManager and static Utility fields.
 */
package com.app.hungrez.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.Login;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.AppSignatureHashHelper;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements GetResult.MyListener so network replies arrive in callback. It also implements
 * LocationListener so this activity can itself be registered with
 * LocationManager.requestLocationUpdates.
 */
public class LoginActivity extends AppCompatActivity implements GetResult.MyListener, LocationListener {
    /**
     * Static handle to the most recently created instance. It is assigned in onCreate and never
     * cleared in this class.
     */
    public static Activity logins;
    @BindView(R.id.txt_forgot)
    TextView txtForgot;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.lvl_offer)
    LinearLayout lvlOffer;
    @BindView(R.id.lvl_sendfeedback)
    LinearLayout lvlSendfeedback;
    @BindView(R.id.ed_mobilenumber)
    EditText edMobilenumber;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.txt_no) TextView txt_no;
    /**
     * Looked up with findViewById rather than bound by ButterKnife. Its selected code is sent
     * without a plus sign in the request and stored with a "+" prefix on the User.
     */
    CountryCodePicker codePicker;
    @BindView(R.id.coordinator_layout)
    RelativeLayout coordinator_layout;
    CustPrograssbar custPrograssbar;
    /**
     * Request code for the phone-number hint picker; onActivityResult only reacts to this value.
     */
    int RC_HINT = 1008;
    /**
     * Makes the hint picker open only on the first touch of the number field; later touches just
     * edit the field.
     */
    boolean isfirst = true;
    SessionManager sessionManager;
    /**
     * The fused client, callback and request below are all created inside getCurrentLocation and
     * stay null until it runs with GPS enabled.
     */
    FusedLocationProviderClient fusedLocationProviderClient;
    LocationCallback locationCallback;
    LocationRequest locationRequest;
    /**
     * 0.0 marks these as unset. They are filled only by a successful fused last-location lookup,
     * and onLocationChanged prefers them only when both are nonzero.
     */
    double mLatitude = 0.0;
    double mLongitude = 0.0;

    /**
     * Sets up the status bar, binds views, asks for call and location permissions, prompts for GPS
     * if it is off, and wires the number field, skip link and terms links.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat only, the status bar is made translucent through a window flag, because a
        // status bar colour cannot be set below Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // Lets the layout draw behind the status bar, so the transparent bar set below shows the
        // content underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //make fully Android Transparent Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the translucent flag is cleared, since setStatusBarColor has
            // no effect while that flag is set.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the @BindView fields stay null until the layout is
        // inflated.
        ButterKnife.bind(this);
        logins = this;
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(LoginActivity.this);
        codePicker = findViewById(R.id.ccp);

        // The permission request is asynchronous, so the GPS check below runs before the user
        // answers the dialog.
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The enable-location prompt is shown only when the GPS provider is off and
        // Utility.hasGPSDevice reports GPS hardware.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && Utility.hasGPSDevice(LoginActivity.this)) {
            Utility.enableLoc(LoginActivity.this);
        }
        edMobilenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The login button turns primary only at exactly 10 characters. Any other length,
                // shorter or longer, turns it grey, although validationCreate still accepts more
                // than 10.
                if (charSequence.length() == 10) {
                    btnLogin.setBackgroundTintList(getResources().getColorStateList(R.color.primary1));
                    txt_no.setTextColor(getResources().getColorStateList(R.color.primary1));
                } else {
                    btnLogin.setBackgroundTintList(getResources().getColorStateList(R.color.gry_new));
                    txt_no.setTextColor(getResources().getColorStateList(R.color.primary1));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Returning false lets the touch still reach the EditText, so focus and the cursor behave
        // normally while the hint picker opens.
        edMobilenumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isfirst) {
                    isfirst = false;
                    showHint();
                }
                return false;
            }
        });

        // Skip path: if GPS still needs enabling, it only prompts and the user must tap again.
        // Otherwise it stores a guest User with id "0" and goes straight to location capture.
        findViewById(R.id.skiptext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, 101);
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && Utility.hasGPSDevice(LoginActivity.this)) {
                    Utility.enableLoc(LoginActivity.this);
                } else {
                    User user = new User();
                    user.setId("0");
                    sessionManager.setUserDetails("", user);
                    getCurrentLocation();
                }
            }
        });

        String privacyPolicy = getString(R.string.privacy_policy);
        String termOfUse = getString(R.string.term_of_use);
        // The description string is formatted with the terms phrase and the privacy phrase as its
        // arguments. Their positions are then found with indexOf, so only the first occurrence of
        // each phrase becomes a link.
        String termsDescription = getString(R.string.privacy_terms_description, termOfUse, privacyPolicy);
        SpannableString spannableTerms = new SpannableString(termsDescription);

        // The span covers the half-open range [pS, pE). For example, a 14-character phrase found
        // at index 40 gets the span 40 to 54.
        int pS = termsDescription.indexOf(privacyPolicy);
        int pE = termsDescription.indexOf(privacyPolicy) + privacyPolicy.length();
        spannableTerms.setSpan(createSpan(getString(R.string.link_privacy_policy)), pS, pE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int tS = termsDescription.indexOf(termOfUse);
        int tE = termsDescription.indexOf(termOfUse) + termOfUse.length();
        spannableTerms.setSpan(createSpan(getString(R.string.link_terms_of_use)), tS, tE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView termsContainer = findViewById(R.id.text_main_terms_container);
        // LinkMovementMethod is what sends taps to the ClickableSpans; without it the links draw
        // but do nothing.
        termsContainer.setMovementMethod(LinkMovementMethod.getInstance());
        termsContainer.setText(spannableTerms, TextView.BufferType.SPANNABLE);
    }

    /**
     * Sets or clears the given bits in the window's layout flags and writes the attributes back.
     * For example, flags 0b1010 with bits 0b0010 and on false gives 0b1000; with on true, flags
     * 0b1000 give 0b1010.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Shows the progress dialog and then waits for the Firebase token before building the request.
     * The number and country code are therefore read when the token arrives, not when the button
     * was tapped.
     */
    private void loginuser() {
        custPrograssbar.prograssCreate(LoginActivity.this);
        JSONObject jsonObject = new JSONObject();
        String android_id = Settings.Secure.getString(LoginActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(LoginActivity.this);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // If the token fetch fails, the dialog is closed and no login request is
                        // sent.
                        if (!task.isSuccessful()) {
                            Log.e("MainActivity TAG", "getInstanceId failed", task.getException());
                            custPrograssbar.closePrograssBar();
                            return;
                        }
                        // Get new Instance ID token
                        String token = Objects.requireNonNull(task.getResult());
                        Log.e("TAGMainActivity token", token);
                        try {
                            jsonObject.put("country_code", codePicker.getSelectedCountryCode());
                            jsonObject.put("mobile", edMobilenumber.getText().toString());
                            jsonObject.put("password", "123");
                            jsonObject.put("device_id", android_id);
                            jsonObject.put("fcm_id", token);
                            // Uses the first entry of the helper's signature list.
                            jsonObject.put("hashkey", appSignatureHashHelper.getAppSignatures().get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                        Call<JsonObject> call = APIClient.getInterface().loginUser(body);
                        GetResult getResult = new GetResult();
                        getResult.setMyListener(LoginActivity.this);
                        // The "1" tag comes back as callNo in callback and selects the
                        // login-response handling there.
                        getResult.callForLogin(call, "1");
                    }
                });
    }

    /**
     * Forgot password, offers and create account each open their screen and finish this one. The
     * feedback row does nothing. The default throws, but only the ids listed in the annotation are
     * bound here.
     */
    @OnClick({R.id.txt_forgot, R.id.btn_login, R.id.lvl_offer, R.id.lvl_sendfeedback, R.id.lvl_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_forgot:
                startActivity(new Intent(LoginActivity.this, ForgotActivity.class));
                finish();
                break;
            case R.id.btn_login:
                if (validationCreate()) {
                    loginuser();
                }
                break;
            case R.id.lvl_offer:
                startActivity(new Intent(LoginActivity.this, OfferNewActivity.class));
                finish();
                break;
            case R.id.lvl_sendfeedback:
                break;
            case R.id.lvl_create:
                startActivity(new Intent(LoginActivity.this, CreateAcountActivity.class));
                finish();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Empty input gives "Enter Mobile" and fewer than 10 characters gives "Enter Valid Mobile",
     * each shown as a field error. Anything 10 or longer passes; for example, "98765" fails and
     * "98765432101" passes.
     */
    public boolean validationCreate() {
        if (TextUtils.isEmpty(edMobilenumber.getText().toString())) {
            edMobilenumber.setError("Enter Mobile");
            return false;
        } else if (edMobilenumber.getText().length() < 10) {
            edMobilenumber.setError("Enter Valid Mobile");
            return false;
        } else return true;

    }

    /**
     * Handles only call "1" and closes the progress dialog first. Routing then depends on the
     * Result flag, the ResponseMsg text and the user's getWithoutotp value. Any exception, such as
     * a missing key or an unparsable wallet, is swallowed, leaving the user on this screen.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            if (callNo.equalsIgnoreCase("1")) {
                custPrograssbar.closePrograssBar();
                // JsonElement.toString keeps the quotes of a JSON string, so the literal includes
                // escaped quotes. A boolean true or the string "True" would not match and would
                // fall to the message branch.
                if (result.get("Result").toString().equals("\"true\"")) {
                    Login login = new Gson().fromJson(result.toString(), Login.class);
                    if (login.getResult().equalsIgnoreCase("true")) {

                        // Withoutotp 0 opens VerifyPhoneActivity, 2 opens VerifyPhoneOTPActivity,
                        // and any other value completes the login here. In the first two cases a
                        // partial User with the "+"-prefixed code is saved, and the profile,
                        // wallet and id are kept in static Utility fields for the next screen.
                        if (login.getUserLogin().getWithoutotp() == 0) {
                            Utility.isvarification = -1;
                            User user = new User();
                            user.setCcode("+" + codePicker.getSelectedCountryCode());
                            user.setName("");
                            user.setMobile("" + edMobilenumber.getText().toString());
                            user.setPassword("123");
                            user.setRefercode("");
                            sessionManager.setUserDetails("", user);
                            Utility.profile = login.getUserLogin();
                            // Integer.parseInt throws on a non-integer wallet string. The outer
                            // catch then ends handling before navigation, after the dialog is
                            // already closed.
                            Utility.walletamt = Integer.parseInt(login.getUserLogin().getWallet());
                            Utility.onesgid = login.getUserLogin().getId();
                            // Tags this device in OneSignal with the server's user id.
                            OneSignal.sendTag("userid", Utility.onesgid);
                            startActivity(new Intent(LoginActivity.this, VerifyPhoneActivity.class));

                        } else if (login.getUserLogin().getWithoutotp() == 2) {
                            Utility.isvarification = -1;
                            User user = new User();
                            user.setCcode("+" + codePicker.getSelectedCountryCode());
                            user.setName("");
                            user.setMobile("" + edMobilenumber.getText().toString());
                            user.setPassword("123");
                            user.setRefercode("");
                            sessionManager.setUserDetails("", user);
                            Utility.profile = login.getUserLogin();
                            Utility.walletamt = Integer.parseInt(login.getUserLogin().getWallet());
                            Utility.onesgid = login.getUserLogin().getId();
                            OneSignal.sendTag("userid", Utility.onesgid);
                            startActivity(new Intent(LoginActivity.this, VerifyPhoneOTPActivity.class));
                        } else {
                            // Full login: stores the server user, wallet and login flag, then
                            // captures location. This activity is finished later, in
                            // onLocationChanged, not here.
                            sessionManager.setUserDetails("", login.getUserLogin());
                            sessionManager.setIntData(SessionManager.wallet, Integer.parseInt(login.getUserLogin().getWallet()));
                            sessionManager.setBooleanData(SessionManager.login, true);
                            OneSignal.sendTag("userid", login.getUserLogin().getId());
                            getCurrentLocation();
                        }
                    } else {
                        // These branches mirror the ones above with isvarification set to 1 and
                        // without the Utility profile fields. An unmatched Withoutotp value sends
                        // the typed number to account creation.
                        if (login.getUserLogin().getWithoutotp() == 0) {
                            Utility.isvarification = 1;
                            User user = new User();
                            user.setCcode("+" + codePicker.getSelectedCountryCode());
                            user.setName("");
                            user.setMobile("" + edMobilenumber.getText().toString());
                            user.setPassword("123");
                            user.setRefercode("");
                            sessionManager.setUserDetails("", user);
                            startActivity(new Intent(LoginActivity.this, VerifyPhoneActivity.class));
                        } else if (login.getUserLogin().getWithoutotp() == 2) {
                            Utility.isvarification = 1;
                            User user = new User();
                            user.setCcode("+" + codePicker.getSelectedCountryCode());
                            user.setName("");
                            user.setMobile("" + edMobilenumber.getText().toString());
                            user.setPassword("123");
                            user.setRefercode("");
                            sessionManager.setUserDetails("", user);
                            startActivity(new Intent(LoginActivity.this, VerifyPhoneOTPActivity.class));
                        } else {
                            Utility.isvarification = 1;
                            Intent intent = new Intent(LoginActivity.this, CreateAcountActivity.class);
                            intent.putExtra("phone", edMobilenumber.getText().toString());
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    // The message is also compared in its quoted JSON form. Only this exact text
                    // leads to verification or account creation; any other message is shown in a
                    // snackbar.
                    String Message = result.get("ResponseMsg").toString();
                    // Parsed before the message check, but getUserLogin is dereferenced only
                    // inside the matching branch.
                    Login login = new Gson().fromJson(result.toString(), Login.class);

                    if (Message.equals("\"You will get otp on your enter mobile number!!!\"")) {

                        if (login.getUserLogin().getWithoutotp() == 0) {
                            Utility.isvarification = 1;
                            User user = new User();
                            user.setCcode("+" + codePicker.getSelectedCountryCode());
                            user.setName("");
                            user.setMobile("" + edMobilenumber.getText().toString());
                            user.setPassword("123");
                            user.setRefercode("");
                            sessionManager.setUserDetails("", user);
                            startActivity(new Intent(LoginActivity.this, VerifyPhoneActivity.class));
                        } else if (login.getUserLogin().getWithoutotp() == 2) {
                            Utility.isvarification = 1;
                            User user = new User();
                            user.setCcode("+" + codePicker.getSelectedCountryCode());
                            user.setName("");
                            user.setMobile("" + edMobilenumber.getText().toString());
                            user.setPassword("123");
                            user.setRefercode("");
                            sessionManager.setUserDetails("", user);
                            startActivity(new Intent(LoginActivity.this, VerifyPhoneOTPActivity.class));
                        } else {
                            Utility.isvarification = 1;
                            Intent intent = new Intent(LoginActivity.this, CreateAcountActivity.class);
                            intent.putExtra("phone", edMobilenumber.getText().toString());
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // The snackbar shows the message with its JSON quotes still attached,
                        // since it came from toString.
                        Constants.showSnackbarWithImage(coordinator_layout, Message);
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Each span opens its own URL when tapped and draws underlined in the spanTxt colour instead
     * of the default link style.
     */
    private ClickableSpan createSpan(String URL) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                showUrlBrowser(URL, null, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.spanTxt));
                ds.setUnderlineText(true);
            }
        };
    }

    /**
     * Always fires a plain ACTION_VIEW for the URL; title and open_internal are not read.
     */
    public void showUrlBrowser(String url, String title, boolean open_internal) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Opens the Credentials API hint picker limited to phone numbers, with a cancel button. The
     * chosen credential arrives in onActivityResult under RC_HINT.
     */
    private void showHint() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Credentials.getClient(this).getHintPickerIntent(hintRequest);
        try {
            // A failure to launch the picker is only logged, and the user can still type the
            // number by hand.
            startIntentSenderForResult(intent.getIntentSender(), RC_HINT, null, 0, 0, 0, new Bundle());
        } catch (IntentSender.SendIntentException e) {
            Log.e("Login", "Could not start hint picker Intent", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker returns a non-OK code, so the field is left as it was.
        if (requestCode == RC_HINT) {
            if (resultCode == RESULT_OK) {
                Credential credential = intent.getParcelableExtra(Credential.EXTRA_KEY);
                // Drops the first three characters of the picked id. For example, "+919876543210"
                // becomes "9876543210", which has 10 digits and turns the button primary. A number
                // with a different prefix length keeps or loses extra digits.
                edMobilenumber.setText(credential.getId().substring(3));
            }
        }

    }

    /**
     * If GPS needs enabling it only prompts and returns. Otherwise it tries, in order, the best
     * provider's last known fix, then either a one-shot network fix on API 30 or the fused last
     * location on other versions, with continuous updates as the fallback.
     */
    private void getCurrentLocation() {
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, 101);
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && Utility.hasGPSDevice(LoginActivity.this)) {
            Utility.enableLoc(LoginActivity.this);
        } else {
            // The dialog opened here is closed in onLocationChanged, or in the permission early
            // return below.
            custPrograssbar.prograssCreate(LoginActivity.this);
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(LoginActivity.this);
            getLocationRequest();
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    Log.e("lat", "-->" + locationResult.getLocations().get(0).getLatitude());
                    Log.e("Lon", "-->" + locationResult.getLocations().get(0).getLongitude());
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                }

                @Override
                public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                }
            };
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Passing true restricts the choice to providers that are currently enabled.
            String provider = locationManager.getBestProvider(new Criteria(), true);
            // Because the permission request is asynchronous, a first run can reach this point
            // without either permission. It then closes the dialog and returns without a location.
            if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                custPrograssbar.closePrograssBar();
                return;
            }
            Location location = locationManager.getLastKnownLocation(provider);

            // Zero latitude or longitude is treated as no fix, so such a cached location falls
            // through to the live lookups.
            if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                onLocationChanged(location);
            } else {
                // Matches API 30 exactly; every other version, older or newer, takes the fused
                // path.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                    locationManager.getCurrentLocation(LocationManager.NETWORK_PROVIDER, null, getMainExecutor(),
                            new Consumer<Location>() {
                                @Override
                                public void accept(Location location) {
                                    // no fix may be available, in which case the location is null
                                    if (location != null) {
                                        Log.e("cc", "currLong: " + location.getLongitude());
                                        onLocationChanged(location);
                                    }
                                }
                            });
                    // Registers this activity for updates every 20000 ms with no minimum distance,
                    // so onLocationChanged can fire repeatedly. onDestroy removes the
                    // registration.
                    locationManager.requestLocationUpdates(provider, 20000, 0, this);
                } else {

                    // Storing the fused coordinates before calling onLocationChanged makes them
                    // take priority over the passed location there.
                    fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location1 -> {
                        if (location1 != null) {
                            mLatitude = location1.getLatitude();
                            mLongitude = location1.getLongitude();
                            onLocationChanged(location1);
                        } else {
                            // With no cached fused fix, it prompts for location settings and waits
                            // for provider updates instead.
                            Utility.enableLoc(LoginActivity.this);
                            locationManager.requestLocationUpdates(provider, 20000, 0, this);
                        }
                    });
                }
            }
            // Runs before the asynchronous listeners complete, so it usually logs the coordinates
            // as they were before this call.
            Log.i("CurrentLocation1", mLatitude + "--" + mLongitude);
        }

    }

    /**
     * Reverse-geocodes one address for the chosen coordinates, stores it as the session address
     * with the landmark and coordinate strings, and opens HomeActivity. For example, stored 12.9
     * and 0.0 fail the nonzero test, so both of the passed location's coordinates are used.
     */
    @Override
    public void onLocationChanged(Location location) {
        double lat = mLatitude;
        double lng = mLongitude;
        // fall back to the delivered location unless both stored coordinates are set
        if (lat == 0 || lng == 0) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }

        Log.e("latitude", "latitude--" + lat);
        try {
            Log.e("latitude", "inside latitude--" + lat);

            Geocoder geocoder = new Geocoder(LoginActivity.this, Locale.getDefault());
            List<Address> listAddresses = null;

            // Asks for at most one result. If the list is empty or null, nothing is stored, the
            // dialog stays open and no navigation happens.
            listAddresses = geocoder.getFromLocation(lat, lng, 1);
            StringBuilder builder = new StringBuilder();
            if (null != listAddresses && listAddresses.size() > 0) {
                String subLocality;
                // The landmark uses the sub-locality when present, else the feature name.
                if (listAddresses.get(0).getSubLocality() != null) {
                    subLocality = (listAddresses.get(0).getSubLocality());
                } else {
                    subLocality = listAddresses.get(0).getFeatureName();
                }
                String addressLine = listAddresses.get(0).getAddressLine(0);
                if (addressLine != null) {
                    // Each present part is followed by a space, so the address ends with a
                    // trailing space, for example "12 Main St Springfield Illinois United States
                    // 62701 ". Missing parts are simply skipped.
                    builder.append(addressLine).append(" ");
                }
                String city = listAddresses.get(0).getLocality();
                if (city != null) {
                    builder.append(city).append(" ");
                }
                String adminArea = listAddresses.get(0).getAdminArea();
                if (adminArea != null) {
                    builder.append(adminArea).append(" ");
                }
                String country = listAddresses.get(0).getCountryName();
                if (country != null) {
                    builder.append(country).append(" ");
                }

                String postalCode = listAddresses.get(0).getPostalCode();
                if (postalCode != null) {
                    builder.append(postalCode).append(" ");
                }

                custPrograssbar.closePrograssBar();

                MyAddress myAddress = new MyAddress();
                myAddress.setLandmark(subLocality);
                myAddress.setAddress(builder.toString());
                myAddress.setLatMap(String.valueOf(lat));
                myAddress.setLongMap(String.valueOf(lng));

                sessionManager.setAddress(myAddress);
                // The intro flag mirrors the login flag: true after a full login, and unchanged
                // from whatever login holds on the guest path.
                sessionManager.setBooleanData(SessionManager.intro, sessionManager.getBooleanData(SessionManager.login));

                Log.e("test1", "-->" + myAddress.getLatMap() + "--" + myAddress.getLongMap());
                Log.e("test2", "-->" + myAddress.getLandmark() + "--" + myAddress.getAddress());

                // The activity is finished after starting home, so back from home does not return
                // here. Repeated location updates can run this block more than once before the
                // activity is destroyed.
                startActivity(new Intent(LoginActivity.this, HomeActivity.class).putExtra("refresh", true));
                finish();

            }
        } catch (IOException e) {
            // A geocoder IOException only closes the dialog, leaving the user on this screen with
            // nothing stored.
            e.printStackTrace();
            custPrograssbar.closePrograssBar();
        }
    }

    /**
     * Builds a high-accuracy request with a 10000 ms interval and a 3000 ms fastest interval, kept
     * in the locationRequest field.
     */
    private void getLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Restarts location capture from a view click. The View parameter is not read.
     */
    public void getLocationOnClick(View view) {
        Log.i("Location failed", "finding");
        getCurrentLocation();
    }

    /**
     * Unregisters this activity from LocationManager updates added by requestLocationUpdates, so
     * no fixes arrive after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    /**
     * Back closes the whole task on Lollipop and later, or the task's activity stack below that,
     * instead of returning to a previous screen.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.finishAndRemoveTask();
        } else {
            super.finishAffinity();
        }
    }
}
