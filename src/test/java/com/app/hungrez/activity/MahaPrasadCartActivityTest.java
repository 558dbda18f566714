/*
 * Drives the festival cart screen under Robolectric, from the product page that produces its
 * launch intent through each way to pay. The helpers chain: viewCart signs in, clicks "View cart"
 * and returns the intent that click started; open builds the cart from that intent and waits for
 * its data; pay clicks proceed and then the matching row of the newest dialog; next polls AppHost
 * until an intent for the wanted class appears. Orders are checked both through the
 * getOrderDetalis post and directly in Stored's "orders" list. Tests share the session, the cart
 * database and static flags on the gateway classes, so the flags are set back before a test
 * returns.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.AyodhyaProductActivityTest.post;
import static com.app.hungrez.activity.AyodhyaProductActivityTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.map.OrderTrackerActivity;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.PaymentItem;
import com.app.hungrez.model.User;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.MyHelper;
import com.easebuzz.payment.kit.PWECouponsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Stored;

/** The festival cart, opened from the product page's "View cart", and its ways to pay. */
@RunWith(RobolectricTestRunner.class)
public class MahaPrasadCartActivityTest {

    /**
     * A view missing from the layout makes findViewById return null and this throw
     * NullPointerException, and a view that is not a TextView throws ClassCastException.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The product page's "View cart" with the Prasad box: the cart screen it starts. */
    static Intent viewCart(String mobile) {
        signedIn(mobile);
        AyodhyaProductActivity ap = Robolectric.buildActivity(AyodhyaProductActivity.class).setup().get();
        // Clicks only once the product page has its dataItem; a settle that never succeeds fails
        // here instead of at a later, less clear assertion.
        assertTrue(AppHost.settle(() -> ap.dataItem != null));
        ap.findViewById(R.id.txt_viewcart).performClick();
        // Hands back the intent instead of starting it, so one captured intent can open the cart
        // more than once, as the guest test does.
        return AppHost.nextStarted();
    }

    static ActivityController<MahaPrasadCartActivity> open(Intent cart) {
        ActivityController<MahaPrasadCartActivity> screen = Robolectric.buildActivity(MahaPrasadCartActivity.class, cart).setup();
        MahaPrasadCartActivity mpc = screen.get();
        // Both conditions must hold: the cart is loaded and the delivery charge text has arrived,
        // which the fee and total assertions depend on.
        assertTrue(AppHost.settle(() -> mpc.cart != null && !text(mpc, R.id.txt_dcharge).isEmpty()));
        return screen;
    }

    public static MahaPrasadCartActivity openCart(String mobile) {
        return open(viewCart(mobile)).get();
    }

    /** Proceed, then the payment sheet's row of that title. */
    static void pay(MahaPrasadCartActivity mpc, String title) {
        mpc.findViewById(R.id.txt_process).performClick();
        // The sheet is read as the newest dialog, so any other dialog left open must be dismissed
        // first; the loop clicks every row whose title matches, and clicks nothing if none does.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.lvl_list);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i).findViewById(R.id.txt_title)).getText().toString().equals(title))
                rows.getChildAt(i).performClick();
    }

    static Intent next(Class<?> screen) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled; the condition holds
        // only when that intent's component class name equals screen's name.
        assertTrue(AppHost.settle(() -> (started[0] = AppHost.nextStarted()) != null
                && started[0].getComponent().getClassName().equals(screen.getName())));
        return started[0];
    }

    static JsonObject order(String oid) {
        // Returns only the OrderInfo object from the getOrderDetalis answer.
        return post("getOrderDetalis", "{\"orderid\":\"" + oid + "\"}").getAsJsonObject("OrderInfo");
    }

    /** The order as the stand-in stored it. */
    static JsonObject stored(String oid) {
        // Linear scan matching the "id" field as a string; returns null when no order matches, so
        // chained .get calls on the result then throw NullPointerException.
        for (JsonElement o : Stored.list("orders"))
            if (o.getAsJsonObject().get("id").getAsString().equals(oid)) return o.getAsJsonObject();
        return null;
    }

    @Test
    public void cartAddressAndCashOnDelivery() {
        MahaPrasadCartActivity mpc = openCart("9811100041");
        assertEquals("Ayodhya Maha Prasad", text(mpc, R.id.txt_title));
        RecyclerView rows = mpc.findViewById(R.id.recycler_cart);
        // Measuring and laying out the list makes it create view holders; without this
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        assertEquals("Shri Ram Maha Prasad Box", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title)).getText().toString());
        // Mumbai to Ayodhya: about 1,300 km, the slab up to 2,000 km.
        assertTrue(text(mpc, R.id.d_dis), text(mpc, R.id.d_dis).matches("Delivery Fee \\(Distance: 1\\d{3} Km \\)"));
        // The amount to pay equals the delivery charge, 120 of 120, and the placed order below
        // keeps delivery_charge and order_total both at 120.
        assertEquals("₹120.0", text(mpc, R.id.txt_dcharge));
        assertEquals("₹ 120.0", text(mpc, R.id.txt_topay));
        assertEquals("Home", text(mpc, R.id.txt_type));
        assertEquals("12,Hill Road,Bandra West, Mumbai", text(mpc, R.id.txt_address));

        // Change: the sheet lists the user's saved addresses.
        mpc.findViewById(R.id.txt_change).performClick();
        assertTrue(AppHost.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null));
        RecyclerView addresses = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // A newly signed-in user has exactly one saved address here, the Home one shown above.
        assertEquals(1, addresses.getAdapter().getItemCount());
        // Dismissed so that the payment sheet, not this address sheet, is the newest dialog when
        // pay reads it.
        ShadowDialog.getLatestDialog().dismiss();

        pay(mpc, "Cash On Delivery");
        // Cash On Delivery goes straight to the order tracker, which receives the order id in the
        // "oid" extra.
        String oid = next(OrderTrackerActivity.class).getStringExtra("oid");
        JsonObject o = order(oid);
        assertEquals("Cash On Delivery", o.get("p_method_name").getAsString());
        assertEquals("1 x Shri Ram Maha Prasad Box", o.getAsJsonArray("order_items").get(0).getAsJsonObject().get("item_name").getAsString());
        assertEquals("120", o.get("delivery_charge").getAsString());
        assertEquals("120", o.get("order_total").getAsString());
        // Placing the order empties the cart database and finishes the cart screen.
        assertTrue(new MyHelper(mpc).getCData().isEmpty());
        assertTrue(mpc.isFinishing());
    }

    @Test
    public void gatewaysUpToTheirAnswersThenThankYou() {
        // CCAvenue: the order waits as Pending while its payment page opens.
        MahaPrasadCartActivity mpc = openCart("9811100042");
        pay(mpc, "CCAvenue");
        Intent cc = next(CCAvenueActivity.class);
        // CCAvenue receives the amount as the string "120.0" and the order id as "ooid"; the order
        // is already stored with payment_status Pending before the gateway answers.
        assertEquals("120.0", cc.getStringExtra("amount"));
        assertEquals("Pending", stored(cc.getStringExtra("ooid")).get("payment_status").getAsString());

        // Razorpay and Paytm: their screens get the amount.
        pay(mpc, "Razorpay");
        // Each gateway takes the amount in its own type: Razorpay an int 120, Paytm a double
        // 120.0; reading with the wrong getter would give the default 0.
        assertEquals(120, next(RazerpayActivity.class).getIntExtra("amount", 0));
        pay(mpc, "Paytm");
        assertEquals(120.0, next(PaytmGatewayActivity.class).getDoubleExtra("amount", 0), 0);

        // Easebuzz: the order, its key, the checkout; unpaid → "Transaction Failed", paid → thank-you.
        pay(mpc, "Easebuzz");
        Intent ez = next(PWECouponsActivity.class);
        PWECouponsActivity checkout = Robolectric.buildActivity(PWECouponsActivity.class, ez).setup().get();
        // The checkout's result code and intent are passed back to the cart by hand through
        // receiveResult; the first checkout has no paid answer set, so the cart shows "Transaction
        // Failed".
        shadowOf(mpc).receiveResult(ez, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        assertEquals("Transaction Failed", ShadowToast.getTextOfLatestToast());
        // With this JSON set, the next checkout answers as paid; txnid T42 is checked below as the
        // stored transaction_id.
        PWECouponsActivity.setPaidForTest("{\"txnid\":\"T42\",\"easepayid\":\"E42\",\"net_amount_debit\":\"120.0\"}");
        checkout = Robolectric.buildActivity(PWECouponsActivity.class, ez).setup().get();
        shadowOf(mpc).receiveResult(ez, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        // The thank-you dialog is recognised by its txt_done view.
        assertTrue(AppHost.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_done) != null));
        assertTrue(new MyHelper(mpc).getCData().isEmpty());
        assertEquals("Success", stored(mpc.ooid).get("payment_status").getAsString());
        assertEquals("T42", stored(mpc.ooid).get("transaction_id").getAsString());
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.txt_done).performClick();
        // Done on the thank-you dialog opens the recent orders screen and finishes the cart.
        assertEquals(RecentOrderActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(mpc.isFinishing());
        // Clears the static paid answer so that later checkouts answer unpaid again.
        PWECouponsActivity.setPaidForTest(null);
    }

    @Test
    public void guestIsAskedToLogInAndAnEmptyCartShowsNothing() {
        Intent cart = viewCart("9811100043");
        User guest = new User();
        guest.setId("0");
        // A user with id "0" is stored after the intent was captured, so the cart built from it
        // opens as a guest.
        new SessionManager(RuntimeEnvironment.getApplication()).setUserDetails("", guest);
        MahaPrasadCartActivity mpc = open(cart).get();
        assertTrue(mpc.findViewById(R.id.btn_login).isShown());
        assertFalse(mpc.findViewById(R.id.txt_process).isShown());
        mpc.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        // Empties the cart and sets the coupon to 1; opening the empty cart hides lvl_main and
        // sets the coupon back to 0.
        new MyHelper(mpc).deleteCard();
        new SessionManager(RuntimeEnvironment.getApplication()).setIntData(SessionManager.coupon, 1);
        MahaPrasadCartActivity empty = Robolectric.buildActivity(MahaPrasadCartActivity.class, cart).setup().get();
        assertFalse(empty.findViewById(R.id.lvl_main).isShown());
        assertEquals(0, new SessionManager(RuntimeEnvironment.getApplication()).getIntData(SessionManager.coupon));
    }

    @Test
    public void anItemNoLongerSoldStopsTheOrderUntilRemoved() {
        Intent cart = viewCart("9811100044");
        MyHelper helper = new MyHelper(RuntimeEnvironment.getApplication());
        // Takes the first cart row, renames it and gives it id 8399, and inserts it again, so the
        // cart holds an item the shop no longer sells.
        MenuitemDataItem old = helper.getCData().get(0);
        old.setId("8399");
        old.setTitle("Diwali Prasad Box");
        helper.insertData(old);
        MahaPrasadCartActivity mpc = open(cart).get();
        pay(mpc, "Cash On Delivery");
        // The first proceed only records unavailableItems and starts no screen; the second proceed
        // shows an alert naming the item by its title.
        assertTrue(AppHost.settle(() -> mpc.unavailableItems != null));
        assertNull(AppHost.nextStarted());
        mpc.findViewById(R.id.txt_process).performClick();
        assertEquals("Diwali Prasad Box is not available at this moment , please remove from the cart",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Remove: the cart is emptied and closed.
        RecyclerView rows = mpc.findViewById(R.id.recycler_cart);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // On this row txt_price acts as the remove control: the cart database is emptied and, with
        // nothing left, the screen finishes.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_price).performClick();
        assertTrue(helper.getCData().isEmpty());
        assertTrue(mpc.isFinishing());
    }

    @Test
    public void aGatewayPaidBeforeTheOrderPlacesItAsPaid() {
        ActivityController<MahaPrasadCartActivity> screen = open(viewCart("9811100045"));
        pay(screen.get(), "Razorpay");
        Intent rz = next(RazerpayActivity.class);
        // The cart is paused while the gateway runs and resumed afterwards, so the order is placed
        // on resume with the payment already known.
        screen.pause();
        GatewayActivity.setPaidForTest(true);
        RazerpayActivity gateway = Robolectric.buildActivity(RazerpayActivity.class, rz).setup().get();
        // The Pay control is taken as the last child of the first view under the gateway's content
        // root.
        ViewGroup page = (ViewGroup) ((ViewGroup) gateway.findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(page.getChildCount() - 1).performClick(); // Pay
        GatewayActivity.setPaidForTest(false);
        screen.resume();
        // The order is stored as Success with p_method_id "4" and a transaction id that starts
        // with "Razerpay_".
        JsonObject o = stored(next(OrderTrackerActivity.class).getStringExtra("oid"));
        assertEquals("Success", o.get("payment_status").getAsString());
        assertEquals("4", o.get("p_method_id").getAsString());
        assertTrue(o.get("transaction_id").getAsString().startsWith("Razerpay_"));
        assertTrue(new MyHelper(screen.get()).getCData().isEmpty());
    }

    @Test
    public void aBackgroundTapTheChosenGatewaysDetailAndAnAddressOutOfReach() {
        MahaPrasadCartActivity mpc = openCart("9811100046");
        mpc.getWindow().getDecorView().performClick(); // a tap that no view under it takes lands on the page's root
        // The tap on the window's root does not finish the screen.
        assertFalse(mpc.isFinishing());

        pay(mpc, "Razorpay");
        // The chosen payment row travels to the gateway as the serializable "detail" extra.
        assertEquals("Razorpay", ((PaymentItem) next(RazerpayActivity.class).getSerializableExtra("detail")).getmTitle());

        // London: beyond the festival shop's reach; the gateway doesn't open and the total bar goes.
        Shopper.homeAddress("51.5072", "-0.1276");
        // Built without an intent; after proceeding, the total bar hides and no screen starts.
        MahaPrasadCartActivity far = Robolectric.buildActivity(MahaPrasadCartActivity.class).setup().get();
        assertTrue(AppHost.settle(() -> far.cart != null));
        pay(far, "Razorpay");
        assertTrue(AppHost.settle(() -> !far.findViewById(R.id.lvl_total).isShown()));
        assertNull(AppHost.nextStarted());
    }
}
