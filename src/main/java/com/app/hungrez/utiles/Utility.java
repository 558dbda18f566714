/*
 * Keeps static fields that carry login, address, payment and booking state from one screen to the
 * next, and offers helpers for location settings, calling, the keyboard, a progress popup and
 * completion dialogs. The static values last only as long as the process. showProgress and
 * hideProgress share the popupWindow field, so only one popup exists at a time.
 */
package com.app.hungrez.utiles;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.app.hungrez.model.User;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

/**
 * Values handed from one screen to the next, and small helpers the screens share.
 */
public class Utility {
    /**
     * This is the request code given to startResolutionForResult; the activity's onActivityResult
     * receives it along with the user's answer.
     */
    private static final int REQUEST_LOCATION = 199;

    // login: which way the OTP screen goes on (set by LoginActivity and the account screens)
    public static int isvarification;
    public static User profile;
    public static int walletamt;
    public static String onesgid;
    public static boolean walletActivat;
    // addresses and location
    public static boolean changeAddress;
    public static boolean checkOutAddress;
    public static int checkOutAId;
    public static int newAddress;
    /**
     * bcksource and make_pay_oid start empty rather than null, and netamountdebit starts at "0".
     */
    public static String bcksource = "";
    public static boolean getCurrentLoc;
    public static boolean OpenHome;
    // dine-in payment and table booking
    public static String paytm_rid;
    public static boolean paytm_link;
    public static String make_pay_oid = "";
    // payments
    public static String tragectionID;
    public static String ccid;
    public static String netamountdebit = "0";
    public static String paymentId;
    public static String easeoid;
    public static int paymentsucsses;
    public static boolean ratesupdat;
    public static PopupWindow popupWindow;

    /**
     * True when the device offers a GPS provider at all, whether or not it is turned on; false
     * when the location service is missing.
     */
    public static boolean hasGPSDevice(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    // Asks the user to turn location on: Play services' dialog, else the system's location settings.
    public static void enableLoc(Activity activity) {
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                .setAlwaysShow(true).build();
        // Only the failure path is handled, so nothing happens when the settings already satisfy
        // the request. The listener is tied to the activity, so it is removed when the activity
        // stops.
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
                .addOnFailureListener(activity, e -> {
                    try {
                        if (e instanceof ResolvableApiException) {
                            ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_LOCATION);
                        } else {
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                });
    }

    public static String getAndroidOS() {
        // Build.VERSION.RELEASE is the user-visible version string, so the result reads "Android"
        // followed by it.
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * The action of a call button: ACTION_CALL calls at once but needs CALL_PHONE granted at
     * runtime (without it startActivity throws SecurityException), so without it ACTION_DIAL opens
     * the dialler with the number.
     */
    public static String callAction(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
    }

    public static boolean appInstalledOrNot(String packageName, Context context) {
        try {
            // Only whether the lookup throws matters: a package that is found gives true, and
            // NameNotFoundException gives false.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to pass.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // A spinner over the screen; hideProgress may be called from any thread.
    public static void showProgress(Context context) {
        // Dismisses any earlier popup first. The context must be an Activity, or the cast throws
        // ClassCastException.
        hideProgress();
        View root = ((Activity) context).getWindow().getDecorView();
        popupWindow = new PopupWindow(new ProgressBar(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is anchored to the decor view's window and centred on the screen.
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    public static void hideProgress() {
        // The field is cleared at once on the calling thread, so a second call or a following
        // showProgress never sees the old popup. The dismiss itself is posted to the main thread,
        // because views may only be touched there.
        PopupWindow window = popupWindow;
        popupWindow = null;
        if (window != null) {
            new Handler(Looper.getMainLooper()).post(window::dismiss);
        }
    }

    // After a review is sent: thanks, and Done closes the screen.
    public static void showThankYouDialog(Activity activity) {
        showDoneDialog(activity, "Thank you!", "Your feedback has been sent.");
    }

    // After paying at the restaurant: the same, for the payment.
    public static void showThankYouDialogPayment(Activity activity) {
        showDoneDialog(activity, "Payment successful", "Thank you for your payment.");
    }

    private static void showDoneDialog(Activity activity, String title, String message) {
        // Back presses and outside taps can't cancel the dialog, so Done, which finishes the
        // activity, is the only way out.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Done", (dialog, which) -> activity.finish())
                .show();
    }
}
