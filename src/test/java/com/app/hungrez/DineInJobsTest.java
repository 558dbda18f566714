/*
 * Drives the dine-in screens end to end under Robolectric against the local backend. Each test
 * signs a user in by writing the session directly, opens screens from intents, clicks views, and
 * checks text, toasts, dialogs and the intents the app starts. Started screens are not launched by
 * themselves: next collects each intent and open builds its activity, while back replays pause and
 * resume so a screen picks up what changed. Screens share static app state, so setUp clears it and
 * tests set it before opening a screen. Bookings are seeded through the app's own API client by
 * call and book.
 */
package com.app.hungrez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hungrez.activity.BookTableActivity;
import com.app.hungrez.activity.BookTableSummaryActivity;
import com.app.hungrez.activity.CCAvenueDineActivity;
import com.app.hungrez.activity.CoupunActivity;
import com.app.hungrez.activity.DininHistoryActivity;
import com.app.hungrez.activity.HomeActivity;
import com.app.hungrez.activity.ImagePickerActivity;
import com.app.hungrez.activity.LoginActivity;
import com.app.hungrez.activity.MakePaymentTableBookingActivity;
import com.app.hungrez.activity.PaymentReviewActivity;
import com.app.hungrez.activity.PaytmPaymentActivity;
import com.app.hungrez.activity.RestaurantsActivity;
import com.app.hungrez.activity.ReviewActivity;
import com.app.hungrez.activity.ReviewBookATableActivity;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.TableBookingModel;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;

/** The dine-in page, table booking, the dining history, paying the bill, Paytm and the review screens. */
@RunWith(RobolectricTestRunner.class)
public class DineInJobsTest {

    /**
     * The test application's session, rewritten in each test. The user, address and currency
     * stored in it decide what the screens show.
     */
    private SessionManager session;

    @Before
    public void setUp() {
        AppHost.start();
        session = new SessionManager(RuntimeEnvironment.getApplication());
        // A fixed currency symbol makes shown amounts such as "₹400.00" predictable.
        session.setStringData(SessionManager.currency, "₹");
        // These statics outlive a test. Clearing them keeps one test's restaurant or booking out
        // of the next, and dineInPage waits for restuarantDataItem1 to become non-null again.
        RestaurantsActivity.restuarantDataItem1 = null;
        Constants.bookTableModel = null;
    }

    // ---- what a user does ----

    @Test
    public void dineInPagePaysBooksFavouritesSharesCallsAndDirects() {
        // Each test uses its own user id, so bookings one test leaves in the backend never show in
        // another test's history.
        signIn("2401");
        PaymentReviewActivity page = dineInPage("1");
        assertEquals("Spice Route", text(page, R.id.txt_name));
        page.findViewById(R.id.img_favrit).performClick();
        // The favourite is confirmed through the static restaurant item, whose flag becomes 1 once
        // the server's reply is handled.
        assertTrue(AppHost.settle(() -> RestaurantsActivity.restuarantDataItem1.getISFAVOURITE() == 1));
        page.findViewById(R.id.img_share).performClick();
        // A share goes through a chooser that wraps the real intent in EXTRA_INTENT, so the text
        // is read from the inner intent.
        Intent share = next(null);
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Order from Spice Route on Foodly"));
        page.findViewById(R.id.call_rest_ll).performClick();
        Intent call = next(null);
        assertEquals("tel:9820000001", call.getDataString());
        assertEquals(Intent.ACTION_DIAL, call.getAction()); // CALL_PHONE not granted: the dialler, not a crash
        page.findViewById(R.id.direction_ll).performClick();
        assertEquals("http://maps.google.com/maps?q=loc:19.079000,72.879500", next(null).getDataString());
        // These buttons are only checked for the screen they start; the intents are taken and not
        // opened.
        page.findViewById(R.id.lin_payment).performClick();
        next(MakePaymentTableBookingActivity.class);
        page.findViewById(R.id.lin_book_table).performClick();
        next(BookTableActivity.class);
        // the restaurant's review form is reached from its rating, and its back comes here again
        page.findViewById(R.id.txt_for_review).performClick();
        // Opening the review finishes the dine-in page, so back from the review must start a fresh
        // PaymentReviewActivity.
        ReviewActivity review = open(next(ReviewActivity.class));
        assertTrue(page.isFinishing());
        review.onBackPressed();
        next(PaymentReviewActivity.class);
    }

    @Test
    public void bookATableForTomorrowShowsItInTheHistory() {
        signIn("2501");
        dineInPage("1").findViewById(R.id.lin_book_table).performClick();
        BookTableActivity book = open(next(BookTableActivity.class));
        RecyclerView days = book.findViewById(R.id.recycler_day), times = book.findViewById(R.id.recycler_time);
        // Both day rows must be bound before row 1, the second day, can be tapped.
        assertTrue(AppHost.settle(() -> days.getChildCount() == 2));
        // Guest row 3 yields "Number of Guest : 4" on the summary below.
        tap(book.findViewById(R.id.recycler_no_of_guest), 3);
        tap(days, 1);
        // Choosing the second day swaps the time list's adapter. Waiting for the new adapter class
        // avoids tapping a row of the old list.
        assertTrue(AppHost.settle(() -> times.getAdapter() instanceof BookTableActivity.TomorrowTimeAdapter));
        // Time row 1 is the "01:00 PM" that the summary and history checks expect.
        tap(times, 1);
        book.findViewById(R.id.txt_edit).performClick();
        // The edit sheet is a dialog, and getLatestDialog gives the one just shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.ed_name)).setText("Asha Rao");
        sheet.findViewById(R.id.btn_create).performClick();
        assertEquals("Asha Rao", text(book, R.id.txt_name));
        book.findViewById(R.id.btn_creates).performClick();
        // The booking model is filled as a static before the summary screen is started.
        assertEquals("Spice Route", Constants.bookTableModel.getHotelName());

        BookTableSummaryActivity summary = open(next(BookTableSummaryActivity.class));
        // Uses the same zone as book(), so the expected text is tomorrow's ISO date followed by "
        // at 01:00 PM".
        String tomorrow = LocalDate.now(ZoneId.of("Asia/Kolkata")).plusDays(1).toString();
        assertEquals(tomorrow + " at 01:00 PM", text(summary, R.id.txt_date_time));
        assertEquals("Number of Guest : 4", text(summary, R.id.txt_no_guest));
        summary.findViewById(R.id.btn_creates).performClick();
        // The confirmation dialog is shown only after the server answers, so the wait checks that
        // its button exists before clicking.
        assertTrue(AppHost.settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_creates) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_creates).performClick();

        DininHistoryActivity history = open(next(DininHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.my_order);
        // This user's only booking is the one just made, so exactly one upcoming row is expected.
        assertTrue(AppHost.settle(() -> count(rows) == 1));
        assertEquals("Booked", text(rows.getChildAt(0), R.id.txt_order_status_upcoming));
        assertEquals("Asha Rao", text(rows.getChildAt(0), R.id.txt_name_upcoming));
        assertEquals("01:00 PM", text(rows.getChildAt(0), R.id.txt_pmode_upcoming));
        history.findViewById(R.id.img_back_recent_order).performClick();
        // Back from the history goes to HomeActivity, not to the summary it came from.
        next(HomeActivity.class);
    }

    @Test
    public void diningHistoryTabsSearchRefreshPayViewMenuAndCancel() throws Exception {
        signIn("2601");
        // Both bookings are made through the API for tomorrow, before the history opens. first
        // keeps the id that pay-now must hand to the payment page.
        String first = book("2601", "1", "12:00 PM");
        book("2601", "2", "01:00 PM");
        DininHistoryActivity history = open(new Intent(RuntimeEnvironment.getApplication(), DininHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.my_order);
        assertTrue(AppHost.settle(() -> count(rows) == 2));
        ((EditText) history.findViewById(R.id.ed_search)).setText("green leaf");
        assertTrue(AppHost.settle(() -> count(rows) == 1));
        assertEquals("Green Leaf", text(rows.getChildAt(0), R.id.txt_resttitle_upcoming));
        history.findViewById(R.id.img_clear).performClick();
        assertTrue(AppHost.settle(() -> count(rows) == 2));
        history.findViewById(R.id.txt_history).performClick();
        // All of this user's bookings are for tomorrow, so the past tab shows its empty message.
        assertTrue(AppHost.settle(() -> history.findViewById(R.id.txt_nodata).getVisibility() == View.VISIBLE));
        history.findViewById(R.id.txt_payment).performClick();
        // The wait for the latest dialog to close means the payment list's request has finished
        // before the empty message is checked.
        assertTrue(AppHost.settle(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(View.VISIBLE, history.findViewById(R.id.txt_nodata).getVisibility());
        history.findViewById(R.id.txt_upcoming).performClick();
        // count gives -1 while the list is hidden, so this waits for both the tab switch and the
        // two rows.
        assertTrue(AppHost.settle(() -> rows.getVisibility() == View.VISIBLE && count(rows) == 2));

        // A third booking is made behind the screen's back, so only a refresh can show it.
        book("2601", "3", "02:00 PM");
        // The listener the screen set is held in SwipeRefreshLayout's private mListener field. It
        // is read by reflection and called as a pull-to-refresh would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(history.findViewById(R.id.refreshlayout))).onRefresh();
        assertTrue(AppHost.settle(() -> count(rows) == 3));

        // Row 0 is the first booking. Paying from it puts its restaurant and booking id into
        // Utility's statics for the payment page.
        View row = rows.getChildAt(0);
        row.findViewById(R.id.ll_paynow_upcoming).performClick();
        next(MakePaymentTableBookingActivity.class);
        assertEquals("1", Utility.paytm_rid);
        assertEquals(first, Utility.make_pay_oid);
        row.findViewById(R.id.img_call_upcoming).performClick();
        assertEquals(Intent.ACTION_DIAL, next(null).getAction());
        row.findViewById(R.id.img_direct_upcoming).performClick();
        assertEquals("http://maps.google.com/maps?q=loc:19.079000,72.879500", next(null).getDataString());
        row.findViewById(R.id.txt_view_menu_upcoming).performClick();
        assertEquals("1", next(RestaurantsActivity.class).getStringExtra("rid"));

        // The options dialog leads to a reasons dialog. Choosing rd4 needs typed text, so
        // submitting it empty first sets an error on the field.
        row.findViewById(R.id.img_options_upcoming).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_booking).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.rd4).performClick();
        reasons.findViewById(R.id.btn_add_instriction).performClick();
        EditText reason = reasons.findViewById(R.id.etText);
        assertEquals("Please enter reason", String.valueOf(reason.getError()));
        reason.setText("Running late");
        reasons.findViewById(R.id.btn_add_instriction).performClick();
        // The last confirmation is a SweetAlert dialog, so its button id comes from that library's
        // R.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(AppHost.settle(() -> "Cancelled".equals(text(rows.getChildAt(0), R.id.txt_order_status_upcoming))));
        // The cancelled row shows the typed reason.
        assertEquals("Running late", text(rows.getChildAt(0), R.id.txt_canecelled_reason_past_booking));
    }

    @Test
    public void payTheBillWithACouponAndABillPhotoShowsThePayment() throws Exception {
        signIn("2701");
        // No extras go into the intent: the page takes its restaurant from this static, shown as
        // "Paying at Spice Route".
        Utility.paytm_rid = "1";
        Utility.make_pay_oid = "";
        MakePaymentTableBookingActivity pay = open(new Intent(RuntimeEnvironment.getApplication(), MakePaymentTableBookingActivity.class));
        assertTrue(AppHost.settle(() -> "Paying at Spice Route".equals(text(pay, R.id.txt_society))));
        ((EditText) pay.findViewById(R.id.et_amount)).setText("500");
        pay.findViewById(R.id.txt_proceed).performClick();
        // A valid amount moves the page on to its second step.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.step2).getVisibility());

        pay.findViewById(R.id.frame_coupon).performClick();
        CoupunActivity coupons = open(next(CoupunActivity.class));
        RecyclerView list = coupons.findViewById(R.id.recycler_coupon);
        assertTrue(AppHost.settle(() -> list.getChildCount() > 0));
        for (int i = 0; i < list.getChildCount(); i++)
            if ("SPICE20".equals(text(list.getChildAt(i), R.id.txt_code))) list.getChildAt(i).findViewById(R.id.txt_apply).performClick();
        back(pay);
        // Pausing and resuming the page makes it take up the applied coupon, so the 500 entered
        // becomes ₹400.00.
        assertEquals("₹400.00", text(pay, R.id.txt_ttl));

        // Permissions are granted first, so tapping the bill image shows the source choices
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pay.findViewById(R.id.bill_img).performClick();
        assertTrue(AppHost.settle(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = next(ImagePickerActivity.class);
        ImagePickerActivity picker = open(pick);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Two results are delivered by hand. First the picker receives the photo for the activity
        // it started, then its result code and intent go back to the payment page under the
        // original pick intent.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(pay).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        pay.findViewById(R.id.lvl_total).performClick();

        Intent gateway = next(CCAvenueDineActivity.class);
        // The gateway receives the discounted amount as the string "400.0".
        assertEquals("400.0", gateway.getStringExtra("amount"));
        CCAvenueDineActivity page = open(gateway);
        // Plays the gateway page through to a "Success" result.
        paymentPage(page, "Success");
        assertTrue(AppHost.settle(page::isFinishing));
        assertFalse(Constants.makepaymentdinein); // a later food order paid through CCAvenueActivity records as an order
        // Resuming the payment page after the gateway finishes shows the dialog with the done
        // button.
        back(pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_done).performClick();
        Intent done = next(DininHistoryActivity.class);
        // Type "3" opens the history on its payment list, as the rows checked below show.
        assertEquals("3", done.getStringExtra("type"));
        DininHistoryActivity history = open(done);
        RecyclerView rows = history.findViewById(R.id.my_order);
        // Waits until the row's status text is bound, not just until the row is counted.
        assertTrue(AppHost.settle(() -> count(rows) == 1 && text(rows.getChildAt(0), R.id.txt_order_status_payment_dine) != null));
        assertEquals("Paid", text(rows.getChildAt(0), R.id.txt_order_status_payment_dine));
        assertEquals("₹400", text(rows.getChildAt(0), R.id.txt_totoal_amount1_payment_dine));
        // The transaction id is the tracking_id that paymentPage put into the result HTML.
        assertEquals("Transaction ID : #CC-2701", text(rows.getChildAt(0), R.id.txt_delivery_time_payment_dine));
    }

    @Test
    public void paytmAppPaymentAndTheBookingReviewScreen() {
        signIn("2801");
        dineInPage("1").findViewById(R.id.lin_paytm).performClick();
        PaytmPaymentActivity paytm = open(next(PaytmPaymentActivity.class));
        assertTrue(AppHost.settle(() -> "Spice Route".equals(text(paytm, R.id.txt_hotel))));
        ((EditText) paytm.findViewById(R.id.et_amount)).setText("250");
        paytm.findViewById(R.id.txt_proceed).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=net.one97.paytm", next(null).getDataString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        paytm.findViewById(R.id.img_back).performClick();
        next(PaymentReviewActivity.class);

        ReviewBookATableActivity review = open(new Intent(RuntimeEnvironment.getApplication(), ReviewBookATableActivity.class));
        assertTrue(((android.view.ViewGroup) review.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    // ---- rules and error paths ----

    @Test
    public void aGuestIsSentToLoginToBookOrPay() {
        // A user with id "0" is a guest. Booking and favouriting then start LoginActivity, and the
        // pay page hides proceed behind a login link.
        User guest = new User();
        guest.setId("0");
        session.setUserDetails("", guest);
        address();
        PaymentReviewActivity page = dineInPage("1");
        page.findViewById(R.id.lin_book_table).performClick();
        next(LoginActivity.class);
        page.findViewById(R.id.img_favrit).performClick();
        next(LoginActivity.class);
        Utility.paytm_rid = "1";
        MakePaymentTableBookingActivity pay = open(new Intent(RuntimeEnvironment.getApplication(), MakePaymentTableBookingActivity.class));
        assertEquals(View.GONE, pay.findViewById(R.id.txt_proceed).getVisibility());
        pay.findViewById(R.id.txt_Login).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void harmlessMistakesShowTheirMessages() {
        signIn("2901");
        Utility.paytm_rid = "1";
        MakePaymentTableBookingActivity pay = open(new Intent(RuntimeEnvironment.getApplication(), MakePaymentTableBookingActivity.class));
        // With no amount entered, proceed is refused with a toast.
        pay.findViewById(R.id.txt_proceed).performClick();
        assertEquals("Please Enter a Valid amount", ShadowToast.getTextOfLatestToast());
        // "." and "0.0" are refused with the same message as an empty field; the toast is reset so
        // each check reads a fresh one.
        for (String amount : new String[]{".", "0.0"}) {
            ShadowToast.reset();
            ((EditText) pay.findViewById(R.id.et_amount)).setText(amount);
            pay.findViewById(R.id.txt_proceed).performClick();
            assertEquals("Please Enter a Valid amount", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) pay.findViewById(R.id.et_amount)).setText("300");
        pay.findViewById(R.id.txt_proceed).performClick();
        // With an amount but no bill image, paying is refused.
        pay.findViewById(R.id.lvl_total).performClick();
        assertEquals("Please upload Bill", ShadowToast.getTextOfLatestToast());

        // With no amount, this page sets an error on the field itself rather than showing a toast.
        PaytmPaymentActivity paytm = open(new Intent(RuntimeEnvironment.getApplication(), PaytmPaymentActivity.class));
        paytm.findViewById(R.id.txt_proceed).performClick();
        assertEquals("Enter Amount", String.valueOf(((EditText) paytm.findViewById(R.id.et_amount)).getError()));

        dineInPage("1").findViewById(R.id.lin_book_table).performClick();
        BookTableActivity book = open(next(BookTableActivity.class));
        // The booking model must exist before the edit sheet is used.
        assertTrue(AppHost.settle(() -> Constants.bookTableModel != null));
        book.findViewById(R.id.txt_edit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText name = sheet.findViewById(R.id.ed_name), mobile = sheet.findViewById(R.id.ed_mobilenumber);
        name.setText("");
        sheet.findViewById(R.id.btn_create).performClick();
        assertEquals("Please enter name", String.valueOf(name.getError()));
        name.setText("Ravi");
        // Five digits fail the mobile number check.
        mobile.setText("98200");
        sheet.findViewById(R.id.btn_create).performClick();
        assertEquals("Please enter valid mobile number", String.valueOf(mobile.getError()));
    }

    @Test
    public void bookingRefusalsReachTheUser() throws Exception {
        signIn("3001");
        // a restaurant without table booking answers with its reason
        dineInPage("830").findViewById(R.id.lin_book_table).performClick();
        BookTableActivity none = open(next(BookTableActivity.class));
        assertTrue(AppHost.settle(() -> "Table booking is not available at this restaurant".equals(ShadowToast.getTextOfLatestToast())));
        none.findViewById(R.id.txt_edit).performClick();
        none.findViewById(R.id.btn_creates).performClick();
        // With nothing chosen, confirming gives the future-time alert. Its message is read with id
        // 0 straight from the alert's content view.
        assertEquals("Please select future time", text(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text), 0));

        // no table left tomorrow: picking tomorrow drops today's time and says so
        for (JsonElement slot : call("eDineInNextDayTimeSlots", "{\"rid\":\"4\",\"uid\":\"3001\"}").getAsJsonObject("DineInData").getAsJsonArray("time_slots"))
            for (String user : new String[]{"a", "b", "c"}) book(user, "4", slot.getAsJsonObject().get("timing").getAsString());
        dineInPage("4").findViewById(R.id.lin_book_table).performClick();
        BookTableActivity full = open(next(BookTableActivity.class));
        assertTrue(AppHost.settle(() -> full.<RecyclerView>findViewById(R.id.recycler_day).getChildCount() == 2));
        tap(full.findViewById(R.id.recycler_day), 1);
        assertTrue(AppHost.settle(() -> full.findViewById(R.id.txt_no_timeslots).getVisibility() == View.VISIBLE));
        // The model's time is emptied rather than left at a time picked for another day.
        assertEquals("", Constants.bookTableModel.getTblTime());

        // no table left today: the booking asks for a future time
        for (JsonElement slot : call("eDineInTimeSlots", "{\"rid\":\"3\",\"uid\":\"3001\"}").getAsJsonObject("DineInData").getAsJsonArray("time_slots"))
            for (String user : new String[]{"a", "b", "c"}) book(user, "3", slot.getAsJsonObject().get("timing").getAsString(), LocalDate.now(ZoneId.of("Asia/Kolkata")));
        dineInPage("3").findViewById(R.id.lin_book_table).performClick();
        BookTableActivity book = open(next(BookTableActivity.class));
        assertTrue(AppHost.settle(() -> book.findViewById(R.id.txt_no_timeslots).getVisibility() == View.VISIBLE));
        // With no time left today, confirming gives the future-time alert.
        book.findViewById(R.id.btn_creates).performClick();
        assertEquals("Please select future time", text(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text), 0));

        // the same time booked twice: the server's refusal is shown on the summary
        tap(book.findViewById(R.id.recycler_day), 1);
        assertTrue(AppHost.settle(() -> book.<RecyclerView>findViewById(R.id.recycler_time).getAdapter() instanceof BookTableActivity.TomorrowTimeAdapter));
        // The same user books the picked time directly, so the summary's own booking is refused as
        // a duplicate.
        book("3001", "3", Constants.bookTableModel.getTblTime());
        book.findViewById(R.id.btn_creates).performClick();
        BookTableSummaryActivity summary = open(next(BookTableSummaryActivity.class));
        summary.findViewById(R.id.btn_creates).performClick();
        assertTrue(AppHost.settle(() -> "You already have a table booked for this time".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void leavingTheBillPaymentPageRecordsItAsFailed() throws Exception {
        signIn("3101");
        Utility.paytm_rid = "2";
        MakePaymentTableBookingActivity pay = open(new Intent(RuntimeEnvironment.getApplication(), MakePaymentTableBookingActivity.class));
        // An order is created directly through the service, so the gateway page has an order id to
        // leave unpaid.
        String oid = call("getmakepatmt", "{\"rid\":\"2\",\"uid\":\"3101\",\"bill_image\":\"x\",\"table_id\":\"\",\"coupon_code\":\"\",\"amount\":\"150\"}").get("order_id").getAsString();
        // Marks the gateway run as a dine-in bill payment, as the payment page does before opening
        // the gateway.
        Constants.makepaymentdinein = true;
        CCAvenueDineActivity page = open(new Intent(pay, CCAvenueDineActivity.class).putExtra("ooid", oid).putExtra("amount", "150")
                .putExtra("rid", "2").putExtra("uid", "3101").putExtra("bamt", "150").putExtra("cpn", ""));
        // Leaves the gateway without any result page.
        page.onBackPressed();
        assertTrue(AppHost.settle(page::isFinishing));
        back(pay);
        // After a failed payment, no shown dialog may carry the done button.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertEquals(null, shown.findViewById(R.id.txt_done));
        DininHistoryActivity history = open(new Intent(pay, DininHistoryActivity.class).putExtra("type", "3"));
        RecyclerView rows = history.findViewById(R.id.my_order);
        assertTrue(AppHost.settle(() -> count(rows) == 1 && text(rows.getChildAt(0), R.id.txt_order_status_payment_dine) != null));
        // The unpaid order is recorded and listed as "Failed".
        assertEquals("Failed", text(rows.getChildAt(0), R.id.txt_order_status_payment_dine));
    }

    @Test
    public void aCouponOfValueOneLeavesTheWholeBillToPay() throws Exception {
        signIn("3401");
        Utility.paytm_rid = "1";
        Utility.make_pay_oid = "";
        MakePaymentTableBookingActivity pay = open(new Intent(RuntimeEnvironment.getApplication(), MakePaymentTableBookingActivity.class));
        ((EditText) pay.findViewById(R.id.et_amount)).setText("500");
        pay.findViewById(R.id.txt_proceed).performClick();
        session.setIntData(SessionManager.coupon, 1); // as CoupunActivity keeps a coupon whose value is 1
        // Resuming makes the page take up the value-1 coupon.
        back(pay);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bill1.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick is started on the page itself, so the result comes back under REQUEST_IMAGE.
        // This time the file arrives in a "path" extra, not as the intent's data.
        pay.startActivityForResult(new Intent(pay, ImagePickerActivity.class), MakePaymentTableBookingActivity.REQUEST_IMAGE);
        shadowOf(pay).receiveResult(next(ImagePickerActivity.class), Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(photo)));
        pay.findViewById(R.id.lvl_total).performClick();
        // A coupon of value 1 takes nothing off, so the whole 500 reaches the gateway as "500.0".
        assertEquals("500.0", next(CCAvenueDineActivity.class).getStringExtra("amount"));
    }

    @Test
    public void searchingAndClearingThePastTabKeepItsRows() {
        signIn("3301"); // one past booking at Green Leaf, none to come
        DininHistoryActivity history = open(new Intent(RuntimeEnvironment.getApplication(), DininHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.my_order);
        assertTrue(AppHost.settle(() -> history.findViewById(R.id.txt_nodata).getVisibility() == View.VISIBLE));
        history.findViewById(R.id.txt_history).performClick();
        assertTrue(AppHost.settle(() -> count(rows) == 1));
        ((EditText) history.findViewById(R.id.ed_search)).setText("green leaf");
        history.findViewById(R.id.img_clear).performClick();
        // Waits for the list to finish laying out after the clear. The wait's result is ignored,
        // because the check below decides the test.
        AppHost.settle(() -> !rows.isLayoutRequested());
        assertEquals("Visited", text(rows.getChildAt(0), R.id.txt_order_status_past_booking));

        // a visited row bound where a cancelled one was shows no cancellation reason
        TableBookingModel list = new com.google.gson.Gson().fromJson("{\"TableBookingHistory\":[{\"status\":\"2\",\"rest_name\":\"Spice Route\","
                + "\"cancel_dueto\":\"I changed my mind\"},{\"status\":\"3\",\"rest_name\":\"Green Leaf\",\"payment_status\":\"\"}]}", TableBookingModel.class);
        // DiningAdapter is an inner class of the screen, so it is built on the history instance.
        DininHistoryActivity.DiningAdapter upcoming = history.new DiningAdapter(history, list.getTableBookingHistory(), history);
        rows.setAdapter(upcoming);
        AppHost.settle(() -> !rows.isLayoutRequested());
        // Filtering to the second row rebinds position 0's view, which held the cancelled row,
        // with the visited one. Its reason line must then be hidden.
        upcoming.filterList(list.getTableBookingHistory().subList(1, 2));
        AppHost.settle(() -> !rows.isLayoutRequested());
        assertEquals("Visited", text(rows.getChildAt(0), R.id.txt_order_status_upcoming));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.txt_canecelled_reason_past_booking).getVisibility());
    }

    // ---- helpers ----

    private void signIn(String id) {
        // Writes the user straight into the session, with no login screen. An address is stored
        // too, as for the guest.
        User user = new User();
        user.setId(id);
        user.setName("Asha");
        user.setMobile("9876543210");
        session.setUserDetails("", user);
        address();
    }

    private void address() {
        MyAddress home = new MyAddress();
        home.setType("Home");
        home.setAddress("Bandra West, Mumbai");
        home.setLandmark("Mumbai");
        home.setLatMap("19.076090");
        home.setLongMap("72.877426");
        session.setAddress(home);
    }

    /** The restaurant's page opened with its "rid", then its dine-in button, as a user goes there. */
    private PaymentReviewActivity dineInPage(String rid) {
        // Cleared so the wait below sees this restaurant load, not an earlier one.
        RestaurantsActivity.restuarantDataItem1 = null;
        RestaurantsActivity rest = open(new Intent(RuntimeEnvironment.getApplication(), RestaurantsActivity.class).putExtra("rid", rid));
        assertTrue(AppHost.settle(() -> RestaurantsActivity.restuarantDataItem1 != null));
        while (AppHost.nextStarted() != null) ;
        rest.findViewById(R.id.menu_dining).performClick();
        return open(next(PaymentReviewActivity.class));
    }

    /** The user comes back to a screen: it pauses and resumes as Android would. */
    private static void back(Activity screen) {
        // Pause then resume is how a covered screen picks up changes made while it was hidden,
        // such as a coupon or a payment result.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // setup() creates, starts and resumes the activity and makes it visible, so its views
            // are laid out. T is only checked where the caller assigns the result.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** The next screen the app opened (of the class given, or outside the app when null). */
    private static Intent next(Class<?> screen) {
        Intent[] started = new Intent[1];
        // Waits up to 5 s, taking intents until one is non-null; that first one is kept.
        AppHost.settle(() -> (started[0] = AppHost.nextStarted()) != null);
        assertNotNull(started[0]);
        // With a class given, the intent's component must name it.
        if (screen != null) assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolls first so the row has a view holder. The click goes to parent_ll inside the row,
        // and the last wait lets the change lay the list out again.
        list.scrollToPosition(position);
        AppHost.settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.parent_ll).performClick();
        AppHost.settle(() -> !list.isLayoutRequested());
    }

    private static int count(RecyclerView list) {
        // Gives -1 for a list with no adapter or one not showing, so a wait for a count cannot
        // pass on a hidden list. For example, an empty visible list gives 0.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(Object where, int id) {
        // An id of 0 means where is itself the text view; otherwise the id is looked up in the
        // activity or view. Null comes back when nothing is found, which the waits treat as not
        // yet bound.
        View view = id == 0 ? (View) where : where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The gateway's result page as the web view would load it and hand it to the page's script. */
    private static void paymentPage(CCAvenueDineActivity page, String status) throws Exception {
        WebView web = page.findViewById(R.id.webview);
        String rid = page.getIntent().getStringExtra("rid");
        // The finished-load call uses the gateway's response-handler URL with the intent's rid.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pay-gateway.example/ccavenuedinein/ccavResponseHandler.php?rid=" + rid);
        Object script = shadowOf(web).getJavascriptInterface("HTMLOUT");
        // A small table of order_id, tracking_id and order_status cells. The order id comes from
        // the intent, and CC-2701 is the tracking id the payment history later shows.
        String html = "<head><table><tr><td>order_id</td><td>" + page.getIntent().getStringExtra("ooid") + "</td></tr>"
                + "<tr><td>tracking_id</td><td>CC-2701</td></tr><tr><td>order_status</td><td>" + status + "</td></tr></table></head>";
        // processHTML is looked up by reflection on the interface object's run-time class, and
        // setAccessible lets it be called even if that class is not public.
        java.lang.reflect.Method process = script.getClass().getMethod("processHTML", String.class);
        process.setAccessible(true);
        process.invoke(script, html);
    }

    private static JsonObject call(String route, String json) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The route names a method on the API interface that takes one RequestBody. Its Call runs
        // synchronously and the body is cast to JsonObject, so an unknown route fails with
        // NoSuchMethodException.
        return (JsonObject) ((retrofit2.Call<?>) APIClient.getInterface().getClass().getMethod(route, RequestBody.class)
                .invoke(APIClient.getInterface(), body)).execute().body();
    }

    private static String book(String uid, String rid, String time) throws Exception {
        // Defaults to tomorrow in the same zone the tests use when they compute expected dates.
        return book(uid, rid, time, LocalDate.now(ZoneId.of("Asia/Kolkata")).plusDays(1));
    }

    /** A table booked through the app's own service, as BookTableSummaryActivity books one. */
    private static String book(String uid, String rid, String time, LocalDate day) throws Exception {
        // Every booking has two guests, status "0" and the same name and phone; only user,
        // restaurant, date and slot vary.
        JsonObject out = call("eTableBooking", "{\"name\":\"Asha\",\"rest_id\":\"" + rid + "\",\"user_id\":\"" + uid + "\",\"date\":\"" + day
                + "\",\"phone\":\"9876543210\",\"number_of_guests\":\"2\",\"status\":\"0\",\"time_slot\":\"" + time + "\"}");
        // Gives the new booking's table_id, or null when the reply carries none.
        return out.has("table_id") ? out.get("table_id").getAsString() : null;
    }
}
