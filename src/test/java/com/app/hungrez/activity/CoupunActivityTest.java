/*
 * Applies coupons in CoupunActivity, opened from the cart, and checks the cart's discount and
 * total after returning. cart builds CartActivity through an ActivityController so the test can
 * pause and resume it, as happens when the coupon screen closes; apply does that round trip for
 * one row. The tests cover a coupon whose minimum is not met, one accepted once and refused on a
 * second order, and one dropped when the cart falls below its minimum.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.map.OrderTrackerActivity;
import com.app.hungrez.utiles.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Coupons from the cart's "View more coupons" (CoupunActivity), their minimum, and one use each. */
@RunWith(RobolectricTestRunner.class)
public class CoupunActivityTest {

    /**
     * Returns the controller rather than the activity so callers can drive its lifecycle; it waits
     * until Spice Route has loaded and the address is serviceable.
     */
    private ActivityController<CartActivity> cart() {
        ActivityController<CartActivity> c = Robolectric.buildActivity(CartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).setup();
        assertTrue(AppHost.settle(() -> text(c.get(), R.id.txt_title).equals("Spice Route") && !shown(c.get(), R.id.unserviceble_layout)));
        return c;
    }

    /** Opens the coupons from the cart, taps the row's button, and comes back to the cart. */
    private String apply(ActivityController<CartActivity> cart, int row) {
        cart.get().findViewById(R.id.view_more_coupon).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals(CoupunActivity.class.getName(), intent.getComponent().getClassName());
        CoupunActivity coupons = open(CoupunActivity.class, intent);
        ViewGroup list = coupons.findViewById(R.id.recycler_coupon);
        // Waits for exactly three coupon rows; row indexes 0 to 2 are used by the tests.
        assertTrue(AppHost.settle(() -> list.getChildCount() == 3));
        View button = list.getChildAt(row).findViewById(R.id.txt_apply);
        // The returned label is the button's text before the tap, so an unmet minimum shows up as
        // the amount still needed.
        String label = ((android.widget.TextView) button).getText().toString();
        button.performClick();
        // The coupon screen finishes only when a coupon was applied; the cart is then paused and
        // resumed so it picks the coupon up as on return. Otherwise it is left as it was.
        if (coupons.isFinishing()) cart.pause().resume();
        return label;
    }

    @Test
    public void couponAppliesThenIsRefusedOnceUsed() throws Exception {
        signIn("9800000017");
        homeAddress("19.0760", "72.8777");
        addToCart("1", "101", "Paneer Tikka", 220, 1);
        ActivityController<CartActivity> c = cart();
        String label = apply(c, 0);
        // 300 − 220 = 80 still needed, so the button offers the shortfall instead of applying.
        assertTrue(label, label.startsWith("Add ₹80")); // SPICE20 needs 300
        // Nothing was applied, so the session's coupon stays 0.
        assertEquals(0, session().getIntData(SessionManager.coupon));
        assertEquals("APPLY", apply(c, 1)); // WELCOME50: 50% up to 100
        // Half of 220 is 110, capped at 100.
        assertEquals("- ₹100.00", text(c.get(), R.id.txt_discount));
        // 220 − 100 = 120; tax is 5% of 120 = 6; plus delivery 30 and store charge 10.
        assertEquals("₹166.00", text(c.get(), R.id.txt_topay)); // 120 + 30 + 6 tax + 10
        c.get().findViewById(R.id.txt_process).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cash On Delivery");
        // With the order accepted, the cart finishes and the tracker opens.
        assertTrue(AppHost.settle(() -> c.get().isFinishing()));
        assertEquals(OrderTrackerActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        // A new row for the second order, since the first order's cart was used up.
        addToCart("1", "101", "Paneer Tikka", 220, 1);
        ActivityController<CartActivity> again = cart();
        apply(again, 1);
        again.get().findViewById(R.id.txt_process).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cash On Delivery");
        // The second order with the same coupon is refused and a SweetAlertDialog shows; the cart
        // stays open, the coupon is removed and the total returns to 220 + 30 + 11 + 10.
        assertTrue(AppHost.settle(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog));
        assertFalse(again.get().isFinishing());
        assertFalse(shown(again.get(), R.id.linear_coupon_applied));
        assertEquals("₹271.00", text(again.get(), R.id.txt_topay));
    }

    @Test
    public void couponDropsBelowItsMinimum() throws Exception {
        signIn("9800000018");
        homeAddress("19.0760", "72.8777");
        addToCart("1", "101", "Paneer Tikka", 220, 2);
        ActivityController<CartActivity> c = cart();
        // Row 2, FLAT75, applies because two Paneer Tikka make 440.
        assertEquals("APPLY", apply(c, 2)); // FLAT75 on 440
        assertEquals("- ₹75.00", text(c.get(), R.id.txt_discount));
        // One minus tap brings the subtotal to 220, below the coupon's minimum, so the discount
        // and the applied-coupon strip disappear.
        tap(c.get().findViewById(R.id.recycler_cart), "-");
        assertFalse(shown(c.get(), R.id.lvl_discount));
        assertFalse(shown(c.get(), R.id.linear_coupon_applied));
        // The session's coupon id is cleared too, so a later order carries no coupon.
        assertEquals(0, session().getIntData(SessionManager.coupon));
    }
}
