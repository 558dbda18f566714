/*
 * Drives a placed order from the cart through each payment screen under Robolectric, first with
 * the gateway answering unpaid and then with a test switch making it answer paid. The pay helper
 * taps the proceed button, picks a method by its label in the sheet and returns the Intent of the
 * screen that opens. Each test then opens that screen itself, lets it finish, and resumes the cart
 * so the cart acts on the outcome. A failed payment must leave the one-row cart in place, while a
 * paid one ends on the thank-you dialog, the order list, or the tracker showing "Pending". The
 * static paid switches are shared by all tests, so they are cleared after every test.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.map.OrderTrackerActivity;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.Utility;
import com.easebuzz.payment.kit.PWECouponsActivity;
import com.paytm.pgsdk.TransactionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each way to pay from the cart, up to its gateway's unpaid answer and the paid answer a test sets. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRoutesTest {

    /**
     * Clears all three static paid switches after each test, so a test that sets one cannot make
     * the next test's gateway answer paid.
     */
    @After
    public void unpaid() {
        TransactionManager.setPaidForTest(false);
        PWECouponsActivity.setPaidForTest(null);
        GatewayActivity.setPaidForTest(false);
    }

    /** A cart of restaurant 1 whose sheet row was tapped; gives the screen it opened. */
    private Intent pay(ActivityController<CartActivity> cart, String method) {
        // The proceed button opens the payment sheet; its row is then found by its visible label
        // in the latest dialog's view tree.
        cart.get().findViewById(R.id.txt_process).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), method);
        // A one-slot array, because the lambda given to settle cannot assign a local variable; it
        // captures the first started Intent the condition sees.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.settle(() -> (next[0] = AppHost.nextStarted()) != null));
        return next[0];
    }

    private ActivityController<CartActivity> cart() {
        // One Paneer Tikka at 220 from restaurant 1, quantity 1: later tests expect the cart store
        // to still hold exactly this one row after an unpaid answer.
        addToCart("1", "101", "Paneer Tikka", 220, 1);
        ActivityController<CartActivity> c = Robolectric.buildActivity(CartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).setup();
        // The cart is ready once the restaurant title has loaded and the unserviceable layout is
        // hidden for the signed-in home address.
        assertTrue(AppHost.settle(() -> text(c.get(), R.id.txt_title).equals("Spice Route") && !shown(c.get(), R.id.unserviceble_layout)));
        return c;
    }

    private String status(String oid) {
        OrderTrackerActivity tracker = open(OrderTrackerActivity.class, new Intent().putExtra("oid", oid));
        // The settle result is not asserted, so a tracker that never loads returns "" and fails
        // the caller's equality check instead.
        AppHost.settle(() -> text(tracker, R.id.txt_status).length() > 0);
        return text(tracker, R.id.txt_status);
    }

    private void thankYouThenOrders(ActivityController<CartActivity> cart) {
        // Pausing and resuming the cart plays a return from the gateway screen, which is when the
        // cart acts on the payment outcome.
        cart.pause().resume();
        assertTrue(AppHost.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_done) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_done).performClick();
        assertEquals(RecentOrderActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // After the done tap the cart store must be empty, because the paid order has consumed it.
        assertTrue(new MyHelper(RuntimeEnvironment.getApplication()).getCData().isEmpty());
    }

    @Test
    public void ccavenuePageReadBackAndBackSendsAborted() throws Exception {
        signIn("9800000021");
        homeAddress("19.0760", "72.8777");
        ActivityController<CartActivity> c = cart();
        // The Intent's "ooid" extra carries the order already created for this attempt, which is
        // later looked up on the tracker.
        Intent intent = pay(c, "CCAvenue");
        assertEquals(CCAvenueActivity.class.getName(), intent.getComponent().getClassName());
        String oid = intent.getStringExtra("ooid");
        CCAvenueActivity page = open(CCAvenueActivity.class, intent);
        page.onBackPressed();
        assertTrue(AppHost.settle(page::isFinishing));
        // Pressing back on the payment page, without any response, must mark that order
        // "Cancelled".
        assertEquals("Cancelled", status(oid));

        CCAvenueActivity again = open(CCAvenueActivity.class, pay(c, "CCAvenue"));
        WebView web = again.findViewById(R.id.webview);
        // Finishing a load of the response-handler URL makes the page inject a javascript: URL
        // that hands the page HTML to the HTMLOUT bridge.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://payments.example/ccavenue/ccavResponseHandler.php?rid=1");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        Object bridge = shadowOf(web).getJavascriptInterface("HTMLOUT");
        Throwable[] failed = new Throwable[1];
        Thread javaBridge = new Thread(() -> { // a page's JavaScript calls in on the WebView's own thread
            try {
                // Reflection is used because only the object registered under "HTMLOUT" is at
                // hand; the table carries order_id, tracking_id and order_status "Success".
                bridge.getClass().getMethod("processHTML", String.class).invoke(bridge,
                        "<table><tr><td>order_id</td><td>CC77</td></tr><tr><td>tracking_id</td><td>TRK77</td></tr><tr><td>order_status</td><td>Success</td></tr></table>");
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        javaBridge.start();
        javaBridge.join();
        // Any exception thrown inside the bridge thread is stored in failed and checked here;
        // without the check it would be lost with that thread.
        assertEquals(null, failed[0]);
        assertTrue(AppHost.settle(again::isFinishing));
        thankYouThenOrders(c);
    }

    @Test
    public void paytmUnpaidThenPaid() throws Exception {
        signIn("9800000022");
        homeAddress("19.0760", "72.8777");
        ActivityController<CartActivity> c = cart();
        Intent intent = pay(c, "Paytm");
        assertEquals(PaytmGatewayActivity.class.getName(), intent.getComponent().getClassName());
        Activity paytm = open(PaytmGatewayActivity.class, intent);
        assertTrue(AppHost.settle(paytm::isFinishing));
        // With the paid switch off, the Paytm screen finishes and its toast shows the gateway
        // status "TXN_FAILURE".
        assertEquals("TXN_FAILURE", ShadowToast.getTextOfLatestToast());
        c.pause().resume();
        // One row still in the cart store shows that the unpaid attempt did not clear the cart.
        assertEquals(1, new MyHelper(RuntimeEnvironment.getApplication()).getCData().size());

        TransactionManager.setPaidForTest(true);
        Activity paid = open(PaytmGatewayActivity.class, pay(c, "Paytm"));
        assertTrue(AppHost.settle(paid::isFinishing));
        c.pause().resume();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.settle(() -> (next[0] = AppHost.nextStarted()) != null));
        assertEquals(OrderTrackerActivity.class.getName(), next[0].getComponent().getClassName());
        // A paid Paytm order opens the tracker, where the new order starts as "Pending".
        assertEquals("Pending", status(next[0].getStringExtra("oid")));
    }

    @Test
    public void easebuzzUnpaidThenPaid() throws Exception {
        signIn("9800000023");
        homeAddress("19.0760", "72.8777");
        ActivityController<CartActivity> c = cart();
        Intent intent = pay(c, "Easebuzz");
        assertEquals(PWECouponsActivity.class.getName(), intent.getComponent().getClassName());
        Activity kit = open(PWECouponsActivity.class, intent);
        // The kit's result code and data are handed to the cart by hand through receiveResult, so
        // the cart's result handling runs as if the kit had returned.
        shadowOf(c.get()).receiveResult(intent, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        assertEquals("Transaction Failed", ShadowToast.getTextOfLatestToast());

        // Setting a response JSON makes the kit answer paid with it; null, as the @After method
        // sets, leaves it answering "Transaction Failed".
        PWECouponsActivity.setPaidForTest("{\"txnid\":\"T9\",\"easepayid\":\"E9\",\"net_amount_debit\":\"271.0\"}");
        intent = pay(c, "Easebuzz");
        kit = open(PWECouponsActivity.class, intent);
        shadowOf(c.get()).receiveResult(intent, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        // A paid kit response must bring up the thank-you dialog with its done button before the
        // shared finishing steps run.
        assertTrue(AppHost.settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_done) != null));
        thankYouThenOrders(c);
    }

    @Test
    public void cardGatewaysUnpaidThenPaid() throws Exception {
        signIn("9800000024");
        homeAddress("19.0760", "72.8777");
        ActivityController<CartActivity> c = cart();
        Intent intent = pay(c, "Razorpay");
        assertEquals(RazerpayActivity.class.getName(), intent.getComponent().getClassName());
        // The Razorpay screen gets the amount as an int, 271, while the other card gateways below
        // get it as a double, 271.0.
        assertEquals(271, intent.getIntExtra("amount", 0));
        Activity gateway = open(RazerpayActivity.class, intent);
        tap(gateway.getWindow().getDecorView(), "Pay");
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        c.pause().resume();
        assertEquals(1, new MyHelper(RuntimeEnvironment.getApplication()).getCData().size());

        // Map.of has no fixed iteration order, and the loop does not depend on one: every gateway
        // here must answer "Payment failed" while the paid switch is off.
        java.util.Map<String, Class<? extends GatewayActivity>> others = java.util.Map.of("Paypal", PaypalActivity.class,
                "Stripe", StripPaymentActivity.class, "FlutterWave", FlutterwaveActivity.class, "SenangPay", SenangpayActivity.class);
        for (String title : others.keySet()) {
            Class<? extends GatewayActivity> screen = others.get(title);
            intent = pay(c, title);
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            assertEquals(271.0, intent.getDoubleExtra("amount", 0), 0.001);
            tap(open(screen, intent).getWindow().getDecorView(), "Pay");
            assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        }
        c.pause().resume();
        // After five failed attempts across the gateways the cart store still holds its single
        // row.
        assertEquals(1, new MyHelper(RuntimeEnvironment.getApplication()).getCData().size());

        // One switch in GatewayActivity makes every card gateway screen answer paid.
        GatewayActivity.setPaidForTest(true);
        gateway = open(RazerpayActivity.class, pay(c, "Razorpay"));
        tap(gateway.getWindow().getDecorView(), "Pay");
        c.pause().resume();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.settle(() -> (next[0] = AppHost.nextStarted()) != null));
        assertEquals(OrderTrackerActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void paytmAppPaidAnswersThroughTheActivityResult() throws Exception {
        signIn("9800000028");
        PaytmGatewayActivity paytm = Robolectric.buildActivity(PaytmGatewayActivity.class, new Intent().putExtra("amount", 271.0)).create().get();
        // The "response" extra carries the app's JSON reply with STATUS "TXN_SUCCESS" and TXNID
        // "T2705", sent with the screen's own request code and RESULT_OK.
        paytm.onActivityResult(paytm.ActivityRequestCode, Activity.RESULT_OK, new Intent().putExtra("nativeSdkForMerchantMessage", "")
                .putExtra("response", "{\"STATUS\":\"TXN_SUCCESS\",\"TXNID\":\"T2705\",\"ORDERID\":\"OREDRID_27\",\"RESPMSG\":\"Txn Success\"}"));
        // The static flag is copied and reset before the assertions, so a failed assertion cannot
        // leave it set for later tests.
        int paid = Utility.paymentsucsses;
        Utility.paymentsucsses = 0;
        assertEquals(1, paid);
        assertEquals("T2705", Utility.tragectionID);
        assertTrue(paytm.isFinishing());
        AppHost.settle(() -> "TXN_FAILURE".equals(ShadowToast.getTextOfLatestToast())); // the stand-in's own answer to its token request
        // Reset once more after settling, so the static flag is zero whatever ran while the toast
        // was awaited.
        Utility.paymentsucsses = 0;
    }
}
