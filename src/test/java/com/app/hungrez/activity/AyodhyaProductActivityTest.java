/*
 * Exercises the festival product screen opened with no extras, against the backend that answers
 * the app's API. post and signedIn call the same routes the login and address screens would, then
 * write the results into SessionManager so the screen finds a signed-in user, an address and the
 * festival restaurant id. The tests wait with AppHost.settle for the screen's own replies before
 * reading views. The first test walks through gallery paging, the video popup, the share link,
 * quantity limits and view-cart; the second shows that view-cart pressed before the product
 * arrives leaves an existing cart alone.
 */
package com.app.hungrez.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The festival shop's product page, as FestivalHomeFragment opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class AyodhyaProductActivityTest {

    /** Posts to the backend stand-in as the app's service would. */
    static JsonObject post(String route, String json) {
        // The base URL comes from the hungrez.api.url system property, falling back to a local
        // port, and ends in a slash, so the route name is appended directly.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hungrez.api.url", "http://127.0.0.1:8089/") + route).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // The reply must be a JSON object; any failure, including an error status whose
            // getInputStream throws, surfaces as IllegalStateException at the call that broke.
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the login (mobile, OTP, name) and the address form leave: a user the stand-in knows, signed in,
     * with a home address in Mumbai; and the festival rid Home's slider reply leaves.
     */
    static void signedIn(String mobile) {
        // Runs first so the backend is up before the first request below.
        AppHost.start();
        post("loginUser", "{\"mobile\":\"" + mobile + "\",\"country_code\":\"91\"}");
        // The code sent to verifyOTP is the one the backend holds for this mobile, so this step
        // has to follow loginUser.
        post("verifyOTP", "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + backend.Backend.start().otp(mobile) + "\"}");
        JsonObject user = post("registerUser", "{\"mobile\":\"" + mobile + "\",\"name\":\"Meera\",\"email\":\"meera@mail.example\"}");
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // registerUser's reply must carry a UserLogin object; its fields become the User stored as
        // the signed-in user, and its id keys the address calls.
        User u = new Gson().fromJson(user.get("UserLogin"), User.class);
        session.setUserDetails("", u);
        session.setBooleanData(SessionManager.login, true);
        // The address belongs to the registered user's uid; with a fresh mobile it is that user's
        // only address, which is why entry 0 of addressList is taken below.
        post("addressAdd", "{\"uid\":\"" + u.getId() + "\",\"address\":\"Bandra West, Mumbai\",\"houseno\":\"12\","
                + "\"apartment\":\"Hill Road\",\"type\":\"Home\",\"lat_map\":19.0760,\"long_map\":72.8777,\"is_primary\":\"1\"}");
        JsonObject list = post("addressList", "{\"uid\":\"" + u.getId() + "\"}");
        session.setAddress(new Gson().fromJson(list.getAsJsonArray("AddressList").get(0), MyAddress.class));
        // The screen prefixes prices with this symbol, giving the "₹ 0.0" read later.
        session.setStringData(SessionManager.currency, "₹");
        // Set directly because the product screen reads the festival restaurant id from this
        // static, not from its intent.
        Constants.bannerRestId = "830";
    }

    @Test
    public void productGalleryPopupShareAndViewCart() {
        signedIn("9811100031");
        AyodhyaProductActivity ap = Robolectric.buildActivity(AyodhyaProductActivity.class).setup().get();
        RecyclerView grid = ap.findViewById(R.id.gridview);
        // Both the product data and the grid's adapter must exist before the title, price,
        // quantity and item count are read.
        assertTrue(AppHost.settle(() -> ap.dataItem != null && grid.getAdapter() != null));
        assertEquals("Shri Ram Maha Prasad Box", ((TextView) ap.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("₹ 0.0", ((TextView) ap.findViewById(R.id.txtrupee)).getText().toString());
        assertEquals("Quantity : 5", ((TextView) ap.findViewById(R.id.txtQuantity)).getText().toString());
        // The first page of the gallery holds 3 entries; show more adds 3 and then the remaining
        // 1.
        assertEquals(3, grid.getAdapter().getItemCount());

        // "Show more" twice: 3 more, then the last one, and the link goes away.
        View more = ap.findViewById(R.id.txt_showmore);
        more.performClick();
        assertTrue(AppHost.settle(() -> grid.getAdapter().getItemCount() == 6));
        more.performClick();
        assertTrue(AppHost.settle(() -> grid.getAdapter().getItemCount() == 7));
        assertEquals(View.GONE, more.getVisibility());

        // A video tile opens the popup on its web page; close ends it.
        grid.measure(0, 0);
        // Robolectric lays nothing out by itself; measuring and laying out the grid at 1080 by
        // 4000 creates view holders, without which findViewHolderForAdapterPosition returns null.
        grid.layout(0, 0, 1080, 4000);
        // Position 2 is a video tile, so the popup shows the web view and hides the image view.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The popup is taken as the latest dialog shown, so nothing else may open a dialog between
        // the tap and this line.
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        WebView video = popup.findViewById(R.id.mWebView);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The web view's last loaded URL is the tile's video; the image view stays GONE.
        assertEquals("https://master.shopapp.example/videos/ayodhya3.mp4", shadowOf(video).getLastLoadedUrl());
        assertEquals(View.GONE, popup.findViewById(R.id.popupImg).getVisibility());
        popup.findViewById(R.id.imgClose).performClick();
        assertTrue(!popup.isShowing());

        // Share: the chooser carries the short link, which leads back to this product.
        ap.findViewById(R.id.share).performClick();
        // A one-element array lets the lambda store the intent, since locals captured by a lambda
        // must be effectively final.
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the first non-null started intent, which is
        // the share chooser.
        assertTrue(AppHost.settle(() -> (started[0] = AppHost.nextStarted()) != null));
        Intent chooser = started[0];
        // The chooser wraps the send intent in EXTRA_INTENT; its text is the share message, a
        // newline, then the short link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Order from Shri Ram Maha Prasad Box on ShopApp \n"));
        // Everything after the first newline is parsed as the link, so the message itself must
        // hold no newline other than the one before the link.
        Uri shortLink = Uri.parse(text.substring(text.indexOf('\n') + 1));
        Uri deep = FirebaseDynamicLinks.getInstance().getDynamicLink(new Intent().setData(shortLink)).getResult().getLink();
        // The short link resolves to a deep link whose restAId names the festival restaurant, the
        // parameter Home's deep-link handling routes to this product screen.
        assertEquals("830", deep.getQueryParameter("restAId"));

        // + stops at the item's max_qty (5); − brings it back to 2 boxes, and the bar says so.
        for (int i = 0; i < 6; i++) ap.findViewById(R.id.img_plus).performClick();
        assertEquals("5", ((TextView) ap.findViewById(R.id.txtcount)).getText().toString());
        // From 0, six + taps stop at 5 because of max_qty; three − taps then leave 5 − 3 = 2.
        for (int i = 0; i < 3; i++) ap.findViewById(R.id.img_mins).performClick();
        assertEquals("2", ((TextView) ap.findViewById(R.id.txtcount)).getText().toString());
        // The bar's label follows the count: 2 boxes give "2 Item".
        assertEquals("2 Item", ((TextView) ap.findViewById(R.id.txt_item)).getText().toString());

        // View cart: the box alone in the cart, then the festival cart.
        ap.findViewById(R.id.txt_viewcart).performClick();
        // View cart starts the festival cart, not the food cart.
        assertEquals(MahaPrasadCartActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // Exactly one cart row, product 8301 of restaurant 830 with quantity 2, so the tap stored
        // the chosen count.
        List<MenuitemDataItem> rows = new MyHelper(ap).getCData();
        assertEquals(1, rows.size());
        assertEquals("8301", rows.get(0).getId());
        assertEquals("830", rows.get(0).getRid());
        assertEquals(2, rows.get(0).getQty());
    }

    @Test
    public void viewCartBeforeTheProductHasComeKeepsTheCart() {
        signedIn("9811100032");
        MyHelper helper = new MyHelper(RuntimeEnvironment.getApplication());
        MenuitemDataItem kept = new Gson().fromJson("{\"id\":\"101\",\"rid\":\"1\",\"title\":\"Paneer Tikka\",\"price\":220}", MenuitemDataItem.class);
        kept.setQty(1);
        // The row for another restaurant is stored before the screen is built, so it is in the
        // cart when view-cart is tapped.
        helper.insertData(kept);
        // Only create() runs and nothing is settled, so the product reply has not been handled
        // when view-cart is tapped.
        AyodhyaProductActivity ap = Robolectric.buildActivity(AyodhyaProductActivity.class).create().get(); // its replies not yet handled
        ap.findViewById(R.id.txt_viewcart).performClick();
        // The cart still holds only the earlier row, 101: no festival row was added and the
        // existing one was kept.
        assertEquals(1, helper.getCData().size());
        assertEquals("101", helper.getCData().get(0).getId());
        // Waits for the reply afterwards, so it is handled within this test.
        assertTrue(AppHost.settle(() -> ap.dataItem != null)); // then the product comes
    }
}
