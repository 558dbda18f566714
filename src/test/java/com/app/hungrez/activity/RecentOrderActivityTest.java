/*
 * Places orders straight through the getOrderNow API call and checks what the order screens show
 * for them. The first test goes from the history list to the tracker and the details page, then
 * through the invoice download, the order summary, the ratings and the bill's totals. The place
 * helper builds the same request body with one item and no tax or restaurant charge, and returns
 * the new order id. The other tests check that a search keeps each row's own status, that taps
 * before a reply arrives start nothing, and that a tracking row reused for a step not yet reached
 * clears its date.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.map.OrderTrackerActivity;
import com.app.hungrez.model.OrderInfo;
import com.app.hungrez.retrofit.APIClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The order history (from the account tab), an order's details with ratings, its bill and its tracker. */
@RunWith(RobolectricTestRunner.class)
public class RecentOrderActivityTest {

    @Test
    public void historyDetailsRatingsBillAndTracker() throws Exception {
        // Each test signs in with its own number, so each history holds only the orders that test
        // placed.
        String uid = signIn("9800000025").getId();
        JsonObject row = new JsonObject();
        row.addProperty("pid", "101");
        row.addProperty("title", "Paneer Tikka");
        // Quantity 2 of an item priced at 220 gives the 440 item total checked on the bill.
        row.addProperty("qty", "2");
        JsonObject in = new JsonObject();
        for (String[] kv : new String[][]{{"uid", uid}, {"rest_id", "1"}, {"p_method_id", "1"}, {"payment_status", "Success"},
                {"full_address", "12,Sea View,Hill Road"}, {"atype", "Home"}, {"lats", "19.0760"}, {"longs", "72.8777"},
                {"d_charge", "30"}, {"tax", "22"}, {"rest_charge", "10"}, {"tip", "0"}, {"self_pickup", "0"}})
            in.addProperty(kv[0], kv[1]);
        in.add("ProductData", new JsonArray());
        in.getAsJsonArray("ProductData").add(row);
        // The order is placed synchronously with execute(), so it exists before the history screen
        // opens, and its "order_id" is kept for the tracker and bill checks.
        String oid = APIClient.getInterface().getOrderNow(RequestBody.create(MediaType.parse("application/json"), in.toString()))
                .execute().body().get("order_id").getAsString();

        RecentOrderActivity orders = open(RecentOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecentOrderActivity.class));
        ViewGroup list = orders.findViewById(R.id.recycler_order);
        // Rows exist only once the history reply is bound, so the check waits for the restaurant's
        // title to appear in the list.
        assertTrue(AppHost.settle(() -> find(list, "Spice Route") != null));
        // The tracking area of the first row must open the tracker for the order just placed.
        list.getChildAt(0).findViewById(R.id.ll_tracking).performClick();
        Intent tracking = AppHost.nextStarted();
        assertEquals(OrderTrackerActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals(oid, tracking.getStringExtra("oid"));
        list.getChildAt(0).findViewById(R.id.lvl_itemclick).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals(RecentOrderDetails.class.getName(), intent.getComponent().getClassName());

        RecentOrderDetails details = open(RecentOrderDetails.class, intent);
        assertTrue(AppHost.settle(() -> text(details, R.id.txt_order_status).length() > 0));
        assertEquals("Pending", text(details, R.id.txt_order_status));
        details.findViewById(R.id.invoice).performClick();
        // The invoice tap shows its toast and queues exactly one request with the system
        // DownloadManager.
        assertEquals("Invoice Downloading", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager downloads = Shadow.extract(details.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        details.findViewById(R.id.txt_view_order_summary).performClick();
        Intent bill = AppHost.nextStarted();
        assertEquals(OrderActivity.class.getName(), bill.getComponent().getClassName());
        ((MaterialRatingBar) details.findViewById(R.id.rating_bar_food)).setRating(5);
        ((MaterialRatingBar) details.findViewById(R.id.rating_bar_delivery_boy)).setRating(4);
        // Once both the food and the delivery ratings are set, the details page sends the review
        // and finishes with the thank-you toast.
        assertTrue(AppHost.settle(details::isFinishing));
        assertEquals("Thank you for your review.", ShadowToast.getTextOfLatestToast());

        OrderActivity order = open(OrderActivity.class, bill);
        // The bill total is read only after its text has more than the currency sign alone.
        assertTrue(AppHost.settle(() -> text(order, R.id.txt_topay).length() > 1));
        assertEquals("₹502", text(order, R.id.txt_topay)); // 440 + 30 + 22 + 10
        assertEquals("ORDER ID #" + oid, text(order, R.id.txt_orderid));
        assertEquals("Ravi (rider " + oid + ")", text(order, R.id.txt_dboy)); // the stand-in's rider for the order
    }

    /** Places an order of one item through getOrderNow, as the cart does; gives its id. */
    private static String place(String uid, String rid, String pid, String paid) throws Exception {
        // Same field set as the first test, but tax and rest_charge are 0, so an order's total is
        // its one item plus the 30 delivery charge.
        JsonObject in = new JsonObject();
        for (String[] kv : new String[][]{{"uid", uid}, {"rest_id", rid}, {"p_method_id", "1"}, {"payment_status", paid},
                {"full_address", "12,Sea View,Hill Road"}, {"atype", "Home"}, {"lats", "19.0760"}, {"longs", "72.8777"},
                {"d_charge", "30"}, {"tax", "0"}, {"rest_charge", "0"}, {"tip", "0"}, {"self_pickup", "0"}})
            in.addProperty(kv[0], kv[1]);
        in.add("ProductData", new JsonArray());
        // Each order has a single row of quantity 1 for the given product id.
        in.getAsJsonArray("ProductData").add(new Gson().fromJson("{\"pid\":\"" + pid + "\",\"qty\":\"1\"}", JsonObject.class));
        return APIClient.getInterface().getOrderNow(RequestBody.create(MediaType.parse("application/json"), in.toString()))
                .execute().body().get("order_id").getAsString();
    }

    @Test
    public void aSearchShowsEachOrdersOwnStatus() throws Exception {
        String uid = signIn("9800000026").getId();
        place(uid, "2", "201", "Success"); // Green Leaf, under way
        place(uid, "1", "101", "Failure"); // Spice Route, cancelled: the first row
        RecentOrderActivity orders = open(RecentOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecentOrderActivity.class));
        ViewGroup list = orders.findViewById(R.id.recycler_order);
        // Both orders must have arrived before searching, so the filter is tried against the full
        // list.
        assertTrue(AppHost.settle(() -> orders.orderList.size() == 2 && find(list, "Spice Route") != null));
        ((TextView) orders.findViewById(R.id.ed_search)).setText("Green");
        // Searching "Green" must leave one row, the Green Leaf order placed with payment status
        // "Success".
        assertTrue(AppHost.settle(() -> list.getChildCount() == 1 && find(list, "Green Leaf") != null));
        assertTrue(list.getChildAt(0).findViewById(R.id.txt_order_status).isShown());
        assertEquals("Pending", ((TextView) list.getChildAt(0).findViewById(R.id.txt_order_status)).getText().toString());
        // For that order the status line is shown with "Pending" and the payment status block is
        // hidden.
        assertFalse(list.getChildAt(0).findViewById(R.id.ll_paymentStatus).isShown());
    }

    @Test
    public void tapsBeforeTheDetailsComeAndAStepNotYetReached() throws Exception {
        String oid = place(signIn("9800000027").getId(), "1", "101", "Success");
        // Only create() runs and no reply has been handled, so the taps below hit a bill and
        // details page whose order data is still absent.
        OrderActivity bill = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("oid", oid)).create().get(); // no reply handled yet
        bill.findViewById(R.id.invoice).performClick();
        bill.findViewById(R.id.rest_calling).performClick();
        RecentOrderDetails details = Robolectric.buildActivity(RecentOrderDetails.class, new Intent().putExtra("oid", oid)).create().get();
        details.findViewById(R.id.invoice).performClick();
        // None of the early taps, on either screen, may start another screen.
        assertEquals(null, AppHost.nextStarted());
        // Both screens must still load normally afterwards, showing that the early taps did not
        // break them.
        assertTrue(AppHost.settle(() -> text(bill, R.id.txt_topay).length() > 1 && text(details, R.id.txt_order_status).length() > 0));

        // A row that showed a reached step, bound again to one not yet reached.
        TrackingAdapter steps = new TrackingAdapter(details, new Gson().fromJson("[{\"order_status\":\"Pending\",\"date_time\":\"16 Dec, 10:00 AM\"},"
                + "{\"order_status\":\"Processing\",\"date_time\":\"\"}]", new TypeToken<List<OrderInfo.OrderItemsHistory>>() { }.getType()));
        // The tracking list is passed as the parent, so the row is inflated as the screen's own
        // list would inflate it.
        TrackingAdapter.MyViewHolder row = steps.onCreateViewHolder(details.findViewById(R.id.trackingrecycoerview), 0);
        steps.onBindViewHolder(row, 0);
        // Binding position 0 sets a date; binding position 1, whose date_time is empty, onto the
        // same holder must clear it.
        steps.onBindViewHolder(row, 1);
        // The d1 text must be empty, so a reused row never carries the earlier step's date.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.d1)).getText().toString());
    }
}
