/*
 * Exercises a restaurant page end to end with Robolectric and serves as the helper library for
 * RestDetailsTest. signedIn writes a user, a Mumbai address, the currency and a freshly fetched
 * home reply into the session, and open builds the page and waits until its tabs and coupon have
 * loaded. at forces a tall layout, so a RecyclerView row has a view holder, and row walks from a
 * category row into its nested item list. click idles the main looper after each tap. The tests
 * then cover the cart with an add-on, the veg filter, offers, favourite, share, call, map and view
 * cart, and a page brought back after another restaurant's page.
 */
package com.app.hungrez.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.model.Home;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A restaurant's page, its menu, veg toggle, cart with add-ons and the cart bar, offers, favourite, share, call, map, view cart. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantMenuTest {

    /** A user in Mumbai (id "0": a guest), as the login and the home screen leave the session, with the home's settings. */
    static void signedIn(String uid) {
        // Every helper here calls AppHost.start first, so a test may start with either signedIn or
        // open.
        AppHost.start();
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setId(uid);
        user.setName("Asha");
        // The session holds a user with only an id and a name; RestDetailsTest signs in as "14",
        // and the tests here as "13" and "19".
        session.setUserDetails("", user);
        MyAddress address = new MyAddress();
        address.setAddress("Bandra West, Mumbai");
        address.setLatMap("19.0760");
        address.setLongMap("72.8777");
        session.setAddress(address);
        session.setStringData(SessionManager.currency, "₹");
        try {
            // The home reply is fetched synchronously and stored as the home details; an
            // IOException becomes an AssertionError, so the test fails instead of carrying on
            // unsigned.
            session.setHomeDetails("", new Gson().fromJson(APIClient.getInterface().getHome().execute().body(), Home.class));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static RestaurantsActivity open(String rid) {
        AppHost.start();
        RestaurantsActivity ra = Robolectric.buildActivity(RestaurantsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestaurantsActivity.class).putExtra("rid", rid)).setup().get();
        TabLayout tabs = ra.findViewById(R.id.tabs);
        // The page is ready only when the menu tabs exist and the coupon reply is in; tests that
        // use ra.coupon rely on it not being null.
        assertTrue(AppHost.settle(() -> tabs.getTabCount() > 0 && ra.coupon != null));
        return ra;
    }

    /** Row {@code pos} of a list, as laid out on the screen. */
    static View at(RecyclerView list, int pos) {
        list.measure(0, 0);
        // A 20000-pixel-tall layout lets every row of a short list be bound, since
        // findViewHolderForAdapterPosition finds only rows that are laid out.
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The menu row of one item: category, then item position. */
    static View row(RestaurantsActivity ra, int category, int item) {
        // Menu items sit in a nested list inside each category row, so the outer row is laid out
        // first and then the item row within it.
        return at(at(ra.findViewById(R.id.recycler_product_main), category).findViewById(R.id.recycler_product), item);
    }

    /** A tap, and the frame after it (ButterKnife takes one tap per frame). */
    static void click(View v) {
        v.performClick();
        // Idling the main looper runs whatever the tap posted before the next step reads the
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Another restaurant's page opened from this one (as an offer slide opens it), then back: the page acts for its own restaurant, and the closed page's offer timer stops. */
    @Test
    public void backFromAnotherRestaurant() {
        signedIn("19");
        ActivityController<RestaurantsActivity> first = Robolectric.buildActivity(RestaurantsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestaurantsActivity.class).putExtra("rid", "3")).setup();
        assertTrue(AppHost.settle(() -> first.get().coupon != null));
        // Pausing and stopping the first page plays another page being opened over it.
        first.pause().stop();
        ActivityController<RestaurantsActivity> other = Robolectric.buildActivity(RestaurantsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestaurantsActivity.class).putExtra("rid", "1")).setup();
        assertTrue(AppHost.settle(() -> other.get().coupon != null));
        ViewPager slides = other.get().findViewById(R.id.my_pager);
        // The other page is fully destroyed before the first one comes back, so its pager must
        // stop turning.
        other.pause().stop().destroy();
        first.restart().resume();
        int at = slides.getCurrentItem();
        // assertFalse requires that settle never sees the destroyed page's slide position change,
        // which shows its offer timer was stopped.
        assertFalse(AppHost.settle(() -> slides.getCurrentItem() != at));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(first.get().findViewById(R.id.img_call));
        // The call button must dial restaurant 3's number, not the number of the page opened last.
        assertEquals("tel:9820000003", shadowOf(first.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuCartOffersAndActions() {
        signedIn("13");
        MyHelper cart = new MyHelper(RuntimeEnvironment.getApplication());
        // The cart store is cleared first, so the row count and the totals below count only this
        // test's items.
        cart.deleteCard();
        RestaurantsActivity ra = open("1");
        TabLayout tabs = ra.findViewById(R.id.tabs);
        assertEquals("Spice Route", text(ra.getWindow().getDecorView(), R.id.txt_name));
        assertEquals("Open | 00:00:00 - 23:59:59", text(ra.getWindow().getDecorView(), R.id.txt_openrest));
        assertEquals(2, tabs.getTabCount());
        assertEquals("Main Course", tabs.getTabAt(1).getText().toString());

        // Paneer Tikka (220) with its Cheese add-on (40), then Dal Makhani (180) twice, once taken off.
        click(row(ra, 0, 0).findViewById(R.id.txt_add));
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Ticking the add-on in row 1 of the sheet adds its 40 to the 220 of the item, giving the
        // 260.0 item total.
        click(at(sheet.findViewById(R.id.rv_list), 1).findViewById(R.id.chk_addon));
        assertEquals("Item total ₹260.0", ((TextView) sheet.findViewById(R.id.txt_total)).getText().toString());
        click(sheet.findViewById(R.id.btn_add));
        click(row(ra, 1, 0).findViewById(R.id.txt_add));
        click(row(ra, 1, 0).findViewById(R.id.txt_plus));
        // Plus then minus on Dal Makhani goes from 1 to 2 and back to 1, so its count reads "1".
        click(row(ra, 1, 0).findViewById(R.id.txt_mins));
        assertEquals("1", text(row(ra, 1, 0), R.id.txt_count));
        List<MenuitemDataItem> rows = cart.getCData();
        assertEquals(2, rows.size());
        // The first cart row is the Paneer Tikka with the add-on chosen in the sheet, stored by
        // its add-on id.
        assertEquals("1012", rows.get(0).getAddonId());
        // 260 for Paneer Tikka with the add-on, plus 180 for one Dal Makhani, gives 440.0.
        assertEquals("₹440.0", text(ra.getWindow().getDecorView(), R.id.txt_total));
        assertEquals("2 Item ", text(ra.getWindow().getDecorView(), R.id.txt_item));

        // Veg only: the menu comes again without the chicken dishes.
        click(ra.findViewById(R.id.txt_vegnon));
        // The veg toggle reloads the menu; the first category then has a single item, and the
        // check waits for that reply.
        assertTrue(AppHost.settle(() -> ra.restorent.getResultData().getProductData().get(0).getMenuitemData().size() == 1));
        assertEquals("Paneer Tikka", text(row(ra, 0, 0), R.id.txt_title));

        // Offers: the restaurant's own offer slide opens it, an offer of every restaurant opens the
        // list of restaurants around; the coupon sheet lists its coupons.
        ViewGroup slides = ra.findViewById(R.id.my_pager);
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < slides.getChildCount(); i++) {
            click(slides.getChildAt(i).findViewById(R.id.imageView));
            Intent next = shadowOf(ra).getNextStartedActivity();
            // Each slide is recorded as the opened screen's short class name with its "rid" and
            // "cid" extras, so duplicates from repeated slides collapse in the set.
            opened.add(next.getComponent().getShortClassName() + " " + next.getStringExtra("rid") + " " + next.getStringExtra("cid"));
        }
        // (the pager's timer turns the slides meanwhile: those on screen are the ones tapped)
        assertTrue(opened.size() > 0 && Arrays.asList(".activity.RestaurantsActivity 1 null", ".activity.RestorentFilterListActivity null 6").containsAll(opened));
        click(ra.findViewById(R.id.txt_offer));
        RecyclerView offers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // The coupon sheet must list as many rows as the page's coupon reply has coupons.
        assertEquals(ra.coupon.getCouponlist().size(), offers.getAdapter().getItemCount());
        // The sheet is dismissed so later lookups of the latest dialog do not find it.
        ShadowDialog.getLatestDialog().dismiss();

        // Favourite: the heart fills once the server has it.
        click(ra.findViewById(R.id.img_favrit));
        assertTrue(AppHost.settle(() -> RestaurantsActivity.restuarantDataItem1.getISFAVOURITE() == 1));
        assertEquals(R.drawable.ic_favorite, shadowOf(((android.widget.ImageView) ra.findViewById(R.id.img_favrit)).getDrawable()).getCreatedFromResId());

        // Share, call, map, view cart.
        Application app = RuntimeEnvironment.getApplication();
        click(ra.findViewById(R.id.img_share));
        // The share Intent is started only after some asynchronous work, so the check waits for it
        // before reading it.
        assertTrue(AppHost.settle(() -> shadowOf(ra).peekNextStartedActivity() != null));
        Intent share = shadowOf(ra).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Order from Spice Route on Tastely \nhttps://"));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(ra.findViewById(R.id.img_call));
        assertEquals("tel:9820000001", shadowOf(ra).getNextStartedActivity().getDataString());
        click(ra.findViewById(R.id.txt_fulladdress));
        // The address tap opens a maps URL built from the restaurant's coordinates.
        assertTrue(shadowOf(ra).getNextStartedActivity().getDataString().startsWith("http://maps.google.com/maps?q=loc:19.0790,72.8795"));
        click(ra.findViewById(R.id.txt_viewcart));
        // View cart opens the cart screen once the cart bar has items.
        assertEquals(CartActivity.class.getName(), shadowOf(ra).getNextStartedActivity().getComponent().getClassName());
    }
}
