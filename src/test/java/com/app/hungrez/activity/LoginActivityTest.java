/*
 * Drives the login screens end to end under Robolectric. Each test builds a real activity, fills
 * its fields, taps through click, and reads the screen the app starts next with next. It then
 * opens that intent with open to carry the flow on. The right code for verify comes from the OTP
 * that backend.Backend.start() holds for a number. State passes between steps through the session
 * preferences, the shadowed LocationManager and the static FedGeocoder.offline flag. setUp grants
 * location and feeds a fixed GPS fix before every test, and the After hook drains the main looper
 * afterwards.
 */
package com.app.hungrez.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.hungrez.AppHost;
import com.app.hungrez.FedGeocoder;
import com.app.hungrez.R;
import com.app.hungrez.utiles.SessionManager;
import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

/** Log in by mobile, OTP, skip as guest, and the account screens the login flow opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class LoginActivityTest {
    /**
     * Every screen under test runs on this application, and session reads back through it what
     * those screens saved, such as the profile, the flags and the address.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManager session = new SessionManager(app);

    @Before
    public void setUp() {
        // AppHost is started before any screen is built, because next and several checks later
        // poll it through settle and nextStarted.
        AppHost.start();
        // Both location permissions are granted by default so the skip and login paths can read
        // the device position. The permission test denies them again for its own run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A fixed GPS fix goes to the shadowed LocationManager, and the shadow geocoder turns it
        // into the saved address. For example, latitude 12.9716 comes back from the session as the
        // string "12.9716".
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.6412);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(here);
    }

    /** A user's tap; the main looper then runs what it posted (ButterKnife's click guard lifts so). */
    public static void click(View view) {
        view.performClick();
        // Without this idle, dialogs, screen starts and other work the click posted would still be
        // pending when the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void idle() {
        // Runs whatever a screen posted late, so those callbacks fire within this test and not
        // during the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen an intent names, as Android would. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit. With an
        // implicit intent getComponent() is null and this line throws NullPointerException.
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so views are bound
        // and onCreate's work has run before the screen is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen of the app that opens within the settle time, or null. */
    public static Intent next() {
        // A one-element array lets the lambda keep the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        AppHost.settle(() -> {
            Intent started = AppHost.nextStarted();
            // Started intents with no component, such as browser views, are passed over so only
            // app screens count. If none appears within the settle time, the slot stays null and
            // null is returned.
            if (started != null && started.getComponent() != null) next[0] = started;
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Builds a fresh LoginActivity on each call, so one test can log in several numbers in turn.
     * The result is whatever screen the login reply opened, or null.
     */
    private Intent login(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_mobilenumber)).setText(mobile);
        click(login.findViewById(R.id.btn_login));
        return next();
    }

    private Intent verify(String otp) throws Exception {
        // The OTP screen gets an intent with no extras, so the number it checks must come from
        // state the login step left behind.
        VerifyPhoneOTPActivity verify = open(new Intent(app, VerifyPhoneOTPActivity.class));
        ((PinView) verify.findViewById(R.id.firstPinView)).setText(otp);
        click(verify.findViewById(R.id.btn_send));
        return next();
    }

    @Test
    public void newNumberGetsOtpThenSignsUpAndOpensHome() throws Exception {
        // A number with no account: login asks for an OTP, and the verified OTP leads to sign-up
        // with the number passed on in the phone extra.
        Intent intent = login("9876500001");
        assertEquals(VerifyPhoneOTPActivity.class.getName(), intent.getComponent().getClassName());
        intent = verify(backend.Backend.start().otp("9876500001"));
        assertEquals(CreateAcountActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9876500001", intent.getStringExtra("phone"));

        CreateAcountActivity create = open(intent);
        ((EditText) create.findViewById(R.id.ed_name)).setText("Asha Rao");
        ((EditText) create.findViewById(R.id.ed_email)).setText("asha@example.com");
        click(create.findViewById(R.id.btn_create));
        intent = next();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // After sign-up the session holds the entered name and the login flag, and the address
        // saved from the simulated fix.
        assertEquals("Asha Rao", session.getUserDetails("").getName());
        assertTrue(session.getBooleanData(SessionManager.login));
        assertEquals("Indiranagar", session.getAddress().getLandmark());
    }

    @Test
    public void knownNumberLogsInByOtpAndSavesTheDeviceAddress() throws Exception {
        // An existing account: the OTP leads straight home, and the stored profile, its wallet
        // value and the intro flag are all restored.
        assertEquals(VerifyPhoneOTPActivity.class.getName(), login("9000000003").getComponent().getClassName());
        Intent intent = verify(backend.Backend.start().otp("9000000003"));
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Meera Nair", session.getUserDetails("").getName());
        assertEquals(40, session.getIntData(SessionManager.wallet));
        assertTrue(session.getBooleanData(SessionManager.intro));
        assertEquals("Indiranagar", session.getAddress().getLandmark());
    }

    @Test
    public void guestSkipSavesTheDeviceAddressAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.skiptext));
        Intent intent = next();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // A guest is stored with id "0" in place of an account id.
        assertEquals("0", session.getUserDetails("").getId());
        assertEquals("Indiranagar", session.getAddress().getLandmark());
        // Only the start of the saved address is fixed here, so text the screen appends after the
        // geocoder's line is not checked.
        assertTrue(session.getAddress().getAddress().startsWith("12 MG Road Bengaluru"));
        assertEquals("12.9716", session.getAddress().getLatMap());
        assertFalse(session.getBooleanData(SessionManager.intro));  // a guest is asked to log in next time
    }

    @Test
    public void mobileIsCheckedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.ed_mobilenumber);
        mobile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)); // the number hint picker
        // An empty field is rejected first, then a five-digit number, and each shows its own error
        // on the field.
        click(login.findViewById(R.id.btn_login));
        assertEquals("Enter Mobile", mobile.getError().toString());
        mobile.setText("98765");
        click(login.findViewById(R.id.btn_login));
        assertEquals("Enter Valid Mobile", mobile.getError().toString());
        // next waits out the whole settle time before returning null, so this also shows that
        // neither tap opened a screen later on.
        assertNull(next());
    }

    @Test
    public void termsAndPrivacyLinksOpenTheBrowser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView terms = login.findViewById(R.id.text_main_terms_container);
        // Each clickable span in the terms text is fired directly, because a plain click on the
        // TextView does not choose a span.
        for (ClickableSpan span : ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)) {
            span.onClick(terms);
        }
        // The two started intents are compared as a set, so the order in which the spans are found
        // does not matter. Each nextStarted call must return a different one of them.
        assertEquals(new HashSet<>(Arrays.asList("https://app.example/terms", "https://app.example/privacy")),
                new HashSet<>(Arrays.asList(AppHost.nextStarted().getDataString(), AppHost.nextStarted().getDataString())));
    }

    @Test
    public void createAccountFromLoginVerifiesTheNumberFirst() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Account creation from login: the form is filled, the number goes through OTP, and the
        // same form reopens before the final create goes home.
        click(login.findViewById(R.id.lvl_create));
        CreateAcountActivity create = open(next());
        ((EditText) create.findViewById(R.id.ed_name)).setText("Kiran Das");
        ((EditText) create.findViewById(R.id.ed_email)).setText("kiran@example.com");
        ((EditText) create.findViewById(R.id.ed_mobilenumber)).setText("9876500005");
        click(create.findViewById(R.id.btn_create));
        assertEquals(VerifyPhoneOTPActivity.class.getName(), next().getComponent().getClassName());
        create = open(verify(backend.Backend.start().otp("9876500005")));
        // The name typed before the OTP step is still in the reopened form, so the form's details
        // survive the trip through verification.
        assertEquals("Kiran Das", ((EditText) create.findViewById(R.id.ed_name)).getText().toString());
        click(create.findViewById(R.id.btn_create));
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("kiran@example.com", session.getUserDetails("").getEmail());
    }

    @Test
    public void eachWithoutotpReplyOpensItsScreen() throws Exception {
        Intent intent = login("9000000001");                       // withoutotp 1, known: straight home
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ravi Kumar", session.getUserDetails("").getName());
        assertEquals(150, session.getIntData(SessionManager.wallet));
        assertTrue(session.getBooleanData(SessionManager.intro));  // the next start opens Home

        intent = login("9000000002");                               // withoutotp 1, no account yet
        assertEquals(CreateAcountActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9000000002", intent.getStringExtra("phone"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.ccp));                // withoutotp 0: abroad, Firebase verifies
        // Position 5 in the country picker's list is chosen. The verify screen below shows the
        // number with +44 in front, so that is the code this position gives.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 5, 5);
        ((EditText) login.findViewById(R.id.ed_mobilenumber)).setText("7700900123");
        click(login.findViewById(R.id.btn_login));
        intent = next();
        assertEquals(VerifyPhoneActivity.class.getName(), intent.getComponent().getClassName());
        VerifyPhoneActivity verify = open(intent);
        assertEquals("+447700900123", ((TextView) verify.findViewById(R.id.txt_mob)).getText().toString());
        // The verify screen reports its result asynchronously, so settle waits for any toast. Only
        // the start of its text is fixed.
        AppHost.settle(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not signed in"));
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        login("9876500002");
        // The wrong code is built from the real one so it can never match: if the real OTP is
        // 111111 the test types 222222, otherwise 111111.
        String wrong = backend.Backend.start().otp("9876500002").equals("111111") ? "222222" : "111111";
        VerifyPhoneOTPActivity verify = open(new Intent(app, VerifyPhoneOTPActivity.class));
        PinView pin = verify.findViewById(R.id.firstPinView);
        pin.setText(wrong);
        click(verify.findViewById(R.id.btn_send));
        // The error appears only after the backend's reply, so the test waits for it before
        // reading it.
        AppHost.settle(() -> pin.getError() != null);
        assertEquals("Incorrect OTP", pin.getError().toString());
        // A refused code opens no screen at all.
        assertNull(next());
    }

    @Test
    public void resendWaitsOutTheTimerAndTheNewOtpGoesOn() throws Exception {
        login("9876500003");
        String first = backend.Backend.start().otp("9876500003");
        VerifyPhoneOTPActivity verify = open(new Intent(app, VerifyPhoneOTPActivity.class));
        View resend = verify.findViewById(R.id.btn_reenter);
        assertEquals(View.VISIBLE, resend.getVisibility());
        click(resend);
        // Tapping resend hides it while the countdown runs.
        assertEquals(View.GONE, resend.getVisibility());
        // Waits until the backend holds a different OTP for the number, which shows the tap asked
        // for a new one.
        AppHost.settle(() -> !first.equals(backend.Backend.start().otp("9876500003")));
        // Moving the main looper 61 seconds forward lets the countdown finish, and resend shows
        // again.
        shadowOf(verify.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        ((PinView) verify.findViewById(R.id.firstPinView)).setText(backend.Backend.start().otp("9876500003"));
        click(verify.findViewById(R.id.btn_send));
        // The newest OTP, not the first, is the one that verifies here.
        assertEquals(CreateAcountActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void otpSmsFillsThePinAndVerifies() throws Exception {
        login("9876500004");
        VerifyPhoneOTPActivity verify = open(new Intent(app, VerifyPhoneOTPActivity.class));
        String otp = backend.Backend.start().otp("9876500004");
        Bundle extras = new Bundle();
        // A successful SMS broadcast is built by hand with the code inside the message text.
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Hungrez verification code is: " + otp + " hash");
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        // No click is made: the screen takes the digits from the message, fills the pin and
        // submits by itself.
        Intent intent = next();
        assertEquals(otp, ((PinView) verify.findViewById(R.id.firstPinView)).getText().toString());
        assertEquals(CreateAcountActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsANewOneAfterTheOtp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Forgot password reuses the OTP screen. After verification it opens change-password
        // instead of home, and matching passwords return to login with a toast.
        click(login.findViewById(R.id.txt_forgot));
        ForgotActivity forgot = open(next());
        ((EditText) forgot.findViewById(R.id.ed_mobilenumber)).setText("9000000003");
        click(forgot.findViewById(R.id.btn_send));
        assertEquals(VerifyPhoneOTPActivity.class.getName(), next().getComponent().getClassName());
        Intent intent = verify(backend.Backend.start().otp("9000000003"));
        assertEquals(ChanegPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ChanegPasswordActivity change = open(intent);
        ((EditText) change.findViewById(R.id.ed_password)).setText("s3cret");
        ((EditText) change.findViewById(R.id.ed_conpassword)).setText("s3cret");
        click(change.findViewById(R.id.btn_submit));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("Password changed successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offersOpenFromTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.lvl_offer));
        OfferNewActivity offers = open(next());
        assertEquals("Offers for you", ((TextView) offers.findViewById(R.id.txt_title)).getText().toString());
        androidx.recyclerview.widget.RecyclerView list = offers.findViewById(R.id.my_recycler_view);
        // The list fills once its data arrives, so settle polls until the adapter exists and has
        // at least one item. The assert checks the boolean that settle returns.
        assertTrue(AppHost.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
    }

    @Test
    public void beforeLocationIsAllowedTheSpinnerClosesAndTheOtpLoginGoesOnOnceItIs() throws Exception {
        // With location denied, skip must close its progress dialog rather than leave it showing.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.skiptext));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        login("9000000003");
        VerifyPhoneOTPActivity verify = open(new Intent(app, VerifyPhoneOTPActivity.class));
        ((PinView) verify.findViewById(R.id.firstPinView)).setText(backend.Backend.start().otp("9000000003"));
        click(verify.findViewById(R.id.btn_send));
        // The login flag is saved before the screen needs a location, so the test waits on it,
        // then grants permissions and delivers the result the screen would get.
        assertTrue(AppHost.settle(() -> session.getBooleanData(SessionManager.login)));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Request code 101 carries CALL_PHONE denied (-1) and both location permissions granted
        // (0). The screen goes on to home from this result alone.
        verify.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1, 0, 0});
        Intent intent = next();
        assertNotNull(intent);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void withTheGeocoderOfflineTheSpinnerClosesAndTheOtpLoginStillGoesHome() throws Exception {
        // The static flag makes the shadow geocoder fail. The finally block resets it, because the
        // flag outlives this test and would break address lookups in later ones.
        FedGeocoder.offline = true;
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login.findViewById(R.id.skiptext));
            assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

            login("9000000003");
            Intent intent = verify(backend.Backend.start().otp("9000000003"));
            assertNotNull(intent);
            assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        } finally {
            FedGeocoder.offline = false;
        }
    }

    @Test
    public void resendKeepsTheNumberOfTheUserSigningIn() throws Exception {
        login("9000000003");
        VerifyPhoneOTPActivity verify = open(new Intent(app, VerifyPhoneOTPActivity.class));
        // The current profile object is held by reference. Resend replaces it, and settle waits
        // for a different object before the saved country code and number are checked.
        Object before = com.app.hungrez.utiles.Utility.profile;
        click(verify.findViewById(R.id.btn_reenter));
        assertTrue(AppHost.settle(() -> com.app.hungrez.utiles.Utility.profile != before));
        assertEquals("+91", session.getUserDetails("").getCcode());
        assertEquals("9000000003", session.getUserDetails("").getMobile());
    }

    @Test
    public void onAndroid11WithoutALastFixTheLoginAndOtpScreensWaitForOneAndStopListeningOnceGone() throws Exception {
        // SDK_INT is set to 30 so the Android 11 branch runs. With no last known GPS fix, each
        // screen must wait for an update.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.6412);
        org.robolectric.android.controller.ActivityController<LoginActivity> guest = Robolectric.buildActivity(LoginActivity.class).setup();
        click(guest.get().findViewById(R.id.skiptext));
        // The fix arrives only after the tap, so home opens from the update callback and not from
        // a cached fix.
        shadowOf(lm).simulateLocation(here);
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        guest.destroy();
        // Once destroyed, the activity is no longer among the location listeners.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(guest.get()));

        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        login("9000000003");
        org.robolectric.android.controller.ActivityController<VerifyPhoneOTPActivity> verify =
                Robolectric.buildActivity(VerifyPhoneOTPActivity.class, new Intent(app, VerifyPhoneOTPActivity.class)).setup();
        ((PinView) verify.get().findViewById(R.id.firstPinView)).setText(backend.Backend.start().otp("9000000003"));
        click(verify.get().findViewById(R.id.btn_send));
        assertTrue(AppHost.settle(() -> session.getBooleanData(SessionManager.login)));
        // After the login flag is set, 31 seconds of main looper time pass with no fix, so home
        // must still open from the later update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)); // no network fix: null
        shadowOf(lm).simulateLocation(here);
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        verify.destroy();
        // Destroying the OTP screen likewise removes it from the listeners it registered while
        // waiting.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(verify.get()));
    }
}
