/*
 * Holds process-wide static fields that screens read and write to pass state along, plus a
 * snackbar helper. The values last only as long as the process, and all of them start as null, 0
 * or false except RestModel.
 */
package com.app.hungrez.utiles;

import android.view.View;
import android.widget.TextView;

import com.app.hungrez.model.BookTableModel;
import com.app.hungrez.model.Home;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.Tips;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * State the screens share while the app runs.
 */
public class Constants {
    // The home page's restaurant list, grown page by page.
    public static List<RestuarantDataItem> RestModel = new ArrayList<>();
    public static Home homeconstant;
    public static int productqty;
    public static int splash_open;
    public static int track_open;
    public static boolean isShowPopup;
    public static String bannerImg;
    public static String bannerRestId;
    public static String isAyodhya;
    public static boolean deeplink;
    public static boolean opencart;
    public static boolean dinein;
    public static boolean makepaymentdinein;
    public static Tips selectedTip;
    public static BookTableModel bookTableModel;

    // A snackbar whose message carries an alert icon in front of it.
    public static void showSnackbarWithImage(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // The text view is found by the Material library's id for the snackbar message, so the
        // icon sits left of the message itself.
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_dialog_alert, 0, 0, 0);
        // The padding between the icon and the text is in pixels, not dp.
        textView.setCompoundDrawablePadding(16);
        snackbar.show();
    }
}
