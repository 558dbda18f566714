/*
 * Runs the food cart against the backend using Shopper's helpers (signIn, homeAddress, addToCart,
 * open, text, shown, tap), which set up a user, an address and cart rows before CartActivity is
 * built. The first test places a cash-on-delivery order with a second item, a tip and a note,
 * follows it into OrderTrackerActivity and reads the stored order back through the API. The second
 * goes through the cart's refusal states in turn, emptying the cart with deleteCard between cases:
 * below the minimum, an item out of range, the restaurant out of range, store hours, wallet credit
 * and a guest user.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.map.OrderTrackerActivity;
import com.app.hungrez.model.User;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The food cart, from the home cart tab (no extras). */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    @Test
    public void cashOnDeliveryOrderIsPlacedAndTracked() throws Exception {
        signIn("9800000016");
        homeAddress("19.0760", "72.8777");
        addToCart("1", "101", "Paneer Tikka", 220, 1);
        CartActivity cart = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        // Waits until both the restaurant title has arrived and the unserviceable layout is
        // hidden, so the totals read next are final.
        assertTrue(AppHost.settle(() -> text(cart, R.id.txt_title).equals("Spice Route") && !shown(cart, R.id.unserviceble_layout)));
        // 220 + delivery 30 + 5% tax 11 + store charge 10
        assertEquals("₹271.00", text(cart, R.id.txt_topay));
        cart.getWindow().getDecorView().performClick(); // a tap that no view under it takes keeps the cart
        assertFalse(cart.isFinishing());
        // Two Paneer Tikka make 440, so tax becomes 5% of 440 = 22.
        tap(cart.findViewById(R.id.recycler_cart), "+"); // two of them
        tap(cart.findViewById(R.id.recycler_tips), "₹20");
        assertEquals("₹522.00", text(cart, R.id.txt_topay)); // 440 + 30 + 20 + 22 + 10
        // Pickup takes off the 30 delivery fee and the 20 tip: 522 − 50 = 472, that is 440 + 22 +
        // 10.
        cart.findViewById(R.id.rd2).performClick(); // pick up: no delivery fee, no tip
        assertEquals("₹472.00", text(cart, R.id.txt_topay));
        // Switching back to delivery restores the fee and the tip, so the order placed totals 522
        // with rider_tip 20 and self_pickup 0.
        cart.findViewById(R.id.rd1).performClick();
        ((EditText) cart.findViewById(R.id.ed_note)).setText("No onions");
        // Process opens the payment sheet, which is the latest dialog when it is read next.
        cart.findViewById(R.id.txt_process).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // tap searches the sheet's decor view for the view showing this label and clicks it.
        tap(sheet.getWindow().getDecorView(), "Cash On Delivery");
        Intent[] next = new Intent[1];
        assertTrue(AppHost.settle(() -> (next[0] = AppHost.nextStarted()) != null));
        assertEquals(OrderTrackerActivity.class.getName(), next[0].getComponent().getClassName());
        // The cart finishes once it has launched the tracker.
        assertTrue(cart.isFinishing());
        // The tracker is built from the cart's own intent, so it receives the oid extra.
        OrderTrackerActivity tracker = open(OrderTrackerActivity.class, next[0]);
        assertTrue(AppHost.settle(() -> text(tracker, R.id.txt_status).equals("Pending")));
        assertEquals("ORDER ID #" + next[0].getStringExtra("oid"), text(tracker, R.id.txt_orderid));
        // The tracker shows the total without decimals.
        assertEquals("₹522", text(tracker, R.id.txt_total));
        assertNotNull(Shopper.find(tracker.findViewById(R.id.recycler_tracking), "Pending"));
        com.google.gson.JsonObject in = new com.google.gson.JsonObject();
        in.addProperty("orderid", next[0].getStringExtra("oid"));
        // Reads the order back synchronously through the app's retrofit interface; OrderInfo has
        // to echo the note, the tip and the delivery choice the cart sent.
        com.google.gson.JsonObject order = com.app.hungrez.retrofit.APIClient.getInterface().getOrderDetalis(
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), in.toString())).execute().body().getAsJsonObject("OrderInfo");
        assertEquals("No onions", order.get("a_note").getAsString());
        assertEquals("20", order.get("rider_tip").getAsString());
        assertEquals("0", order.get("self_pickup").getAsString());
    }

    /**
     * Waits for the title and for unavailableItems to be set, so the checks the callers make next
     * run on a cart that has finished loading.
     */
    private CartActivity cart(String title) {
        CartActivity cart = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        assertTrue(AppHost.settle(() -> text(cart, R.id.txt_title).equals(title) && cart.unavailableItems != null));
        return cart;
    }

    @Test
    public void cartStatesAndWhatItRefuses() throws Exception {
        MyHelper helper = new MyHelper(RuntimeEnvironment.getApplication());
        signIn("9800000027");
        homeAddress("19.0760", "72.8777");
        // With nothing added, the cart shows only its empty view.
        assertTrue(shown(open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)), R.id.lvl_notfound));

        addToCart("2", "203", "Idli Sambar", 80, 1); // Green Leaf's minimum is 100
        CartActivity below = cart("Green Leaf");
        below.findViewById(R.id.txt_process).performClick();
        assertEquals("Minimum order amount 100", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        // Empties the cart before each case, so only one restaurant's rows are present at a time.
        helper.deleteCard();
        homeAddress("19.0596", "72.8295"); // Bandra West: 7 km from Pizza Piazza, whose gelato goes 3 km
        addToCart("3", "303", "Gelato", 150, 2);
        CartActivity far = cart("Pizza Piazza");
        // The first check avoids waiting when the label is already shown.
        assertTrue(shown(far, R.id.txt_unavailable) || AppHost.settle(() -> shown(far, R.id.txt_unavailable)));
        far.findViewById(R.id.txt_process).performClick();
        // The out-of-range refusal comes as a plain AlertDialog, read through ShadowAlertDialog,
        // unlike the SweetAlertDialog of the minimum check.
        assertEquals("Gelato is not available at this moment , please remove from the cart",
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        helper.deleteCard();
        homeAddress("19.3000", "73.0500"); // beyond Spice Route's 10 km
        addToCart("1", "101", "Paneer Tikka", 220, 1);
        CartActivity out = cart("Spice Route");
        assertTrue(AppHost.settle(() -> shown(out, R.id.unserviceble_layout)));
        assertEquals("This restaurant does not deliver to your location", text(out, R.id.txt_msg));
        // When the restaurant cannot deliver, the totals block is hidden.
        assertFalse(shown(out, R.id.lvl_total));

        helper.deleteCard();
        homeAddress("19.0760", "72.8777");
        addToCart("8", "801", "Surmai Thali", 450, 1); // Coastal Curry opens 11:00 to 15:00 (India)
        CartActivity lunch = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        assertTrue(AppHost.settle(() -> text(lunch, R.id.txt_title).equals("Coastal Curry")));
        // Whether the store counts as closed depends on the clock in India time, so the assertions
        // switch with the hour.
        java.time.LocalTime now = java.time.LocalTime.now(java.time.ZoneId.of("Asia/Kolkata"));
        // isBefore and isAfter are strict, so exactly 11:00 or 15:00 counts as open.
        boolean closed = now.isBefore(java.time.LocalTime.of(11, 0)) || now.isAfter(java.time.LocalTime.of(15, 0));
        assertEquals(closed, shown(lunch, R.id.lvl_storeclose));
        assertEquals(!closed, shown(lunch, R.id.lvl_total));
        if (closed) {
            // Tapping the closed notice finishes the cart.
            lunch.findViewById(R.id.lvl_storeclose).performClick();
            assertTrue(lunch.isFinishing());
        }

        helper.deleteCard();
        // The address set for the store-hours case is still in place, so Spice Route delivers
        // again.
        addToCart("1", "101", "Paneer Tikka", 220, 1);
        // Gives the user 50 in wallet credit, which the checkbox then takes off the total.
        session().setIntData(SessionManager.wallet, 50);
        CartActivity wallet = cart("Spice Route");
        ((CheckBox) wallet.findViewById(R.id.ch_wallet)).setChecked(true);
        assertEquals("₹221.00", text(wallet, R.id.txt_topay)); // 271 less the wallet's 50

        // A user with id "0" counts as not signed in, so the cart shows its login prompt.
        User guest = new User();
        guest.setId("0");
        session().setUserDetails("", guest);
        CartActivity guestCart = cart("Spice Route");
        assertTrue(shown(guestCart, R.id.lvl_notlogin));
        guestCart.findViewById(R.id.btn_login).performClick();
        // The login button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
