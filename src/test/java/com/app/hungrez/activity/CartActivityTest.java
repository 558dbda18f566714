package com.app.hungrez.activity;

import static com.app.hungrez.activity.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.map.OrderTrackerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J16: the food cart, from the home cart tab (no extras). */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    @Test
    public void cashOnDeliveryOrderIsPlacedAndTracked() throws Exception {
        signIn("9800000016");
        homeAddress("19.0760", "72.8777");
        addToCart("101", "Paneer Tikka", 220, 1);
        CartActivity cart = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        assertTrue(AppHost.settle(() -> text(cart, R.id.txt_title).equals("Spice Route") && !shown(cart, R.id.unserviceble_layout)));
        // 220 + delivery 30 + 5% tax 11 + store charge 10
        assertEquals("₹271.00", text(cart, R.id.txt_topay));
        tap(cart.findViewById(R.id.recycler_cart), "+"); // two of them
        tap(cart.findViewById(R.id.recycler_tips), "₹20");
        assertEquals("₹522.00", text(cart, R.id.txt_topay)); // 440 + 30 + 20 + 22 + 10
        cart.findViewById(R.id.rd2).performClick(); // pick up: no delivery fee, no tip
        assertEquals("₹472.00", text(cart, R.id.txt_topay));
        cart.findViewById(R.id.rd1).performClick();
        ((EditText) cart.findViewById(R.id.ed_note)).setText("No onions");
        cart.findViewById(R.id.txt_process).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.getWindow().getDecorView(), "Cash On Delivery");
        Intent[] next = new Intent[1];
        assertTrue(AppHost.settle(() -> (next[0] = AppHost.nextStarted()) != null));
        assertEquals(OrderTrackerActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(cart.isFinishing());
        OrderTrackerActivity tracker = open(OrderTrackerActivity.class, next[0]);
        assertTrue(AppHost.settle(() -> text(tracker, R.id.txt_status).equals("Pending")));
        assertEquals("ORDER ID #" + next[0].getStringExtra("oid"), text(tracker, R.id.txt_orderid));
        assertEquals("₹522", text(tracker, R.id.txt_total));
        assertNotNull(Shopper.find(tracker.findViewById(R.id.recycler_tracking), "Pending"));
    }
}
