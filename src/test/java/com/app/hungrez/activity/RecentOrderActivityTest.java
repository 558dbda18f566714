package com.app.hungrez.activity;

import static com.app.hungrez.activity.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.ViewGroup;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.map.OrderTrackerActivity;
import com.app.hungrez.retrofit.APIClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** J20: the order history (from the account tab), an order's details with ratings, its bill and its tracker. */
@RunWith(RobolectricTestRunner.class)
public class RecentOrderActivityTest {

    @Test
    public void historyDetailsRatingsBillAndTracker() throws Exception {
        String uid = signIn("9800000025").getId();
        JsonObject row = new JsonObject();
        row.addProperty("pid", "101");
        row.addProperty("title", "Paneer Tikka");
        row.addProperty("qty", "2");
        JsonObject in = new JsonObject();
        for (String[] kv : new String[][]{{"uid", uid}, {"rest_id", "1"}, {"p_method_id", "1"}, {"payment_status", "Success"},
                {"full_address", "12,Sea View,Hill Road"}, {"atype", "Home"}, {"lats", "19.0760"}, {"longs", "72.8777"},
                {"d_charge", "30"}, {"tax", "22"}, {"rest_charge", "10"}, {"tip", "0"}, {"self_pickup", "0"}})
            in.addProperty(kv[0], kv[1]);
        in.add("ProductData", new JsonArray());
        in.getAsJsonArray("ProductData").add(row);
        String oid = APIClient.getInterface().getOrderNow(RequestBody.create(MediaType.parse("application/json"), in.toString()))
                .execute().body().get("order_id").getAsString();

        RecentOrderActivity orders = open(RecentOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecentOrderActivity.class));
        ViewGroup list = orders.findViewById(R.id.recycler_order);
        assertTrue(AppHost.settle(() -> find(list, "Spice Route") != null));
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
        assertEquals("Invoice Downloading", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager downloads = Shadow.extract(details.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        details.findViewById(R.id.txt_view_order_summary).performClick();
        Intent bill = AppHost.nextStarted();
        assertEquals(OrderActivity.class.getName(), bill.getComponent().getClassName());
        ((MaterialRatingBar) details.findViewById(R.id.rating_bar_food)).setRating(5);
        ((MaterialRatingBar) details.findViewById(R.id.rating_bar_delivery_boy)).setRating(4);
        assertTrue(AppHost.settle(details::isFinishing));
        assertEquals("Thank you for your review.", ShadowToast.getTextOfLatestToast());

        OrderActivity order = open(OrderActivity.class, bill);
        assertTrue(AppHost.settle(() -> text(order, R.id.txt_topay).length() > 1));
        assertEquals("₹502", text(order, R.id.txt_topay)); // 440 + 30 + 22 + 10
        assertEquals("ORDER ID #" + oid, text(order, R.id.txt_orderid));
        assertEquals("Ravi (rider " + oid + ")", text(order, R.id.txt_dboy)); // the stand-in's rider for the order
    }
}
