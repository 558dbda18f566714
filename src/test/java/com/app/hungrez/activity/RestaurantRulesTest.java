/*
 * Robolectric tests of what RestaurantsActivity and the search screen do when an order, a login or
 * a permission is refused, using the RestaurantMenuTest helpers to sign in, open a restaurant by
 * id and read its rows. Each test first writes the session user, usually empties the cart through
 * MyHelper.deleteCard, then taps views and checks the toast, dialog, started intent or cart that
 * results. Anything loaded asynchronously is awaited with AppHost.settle on a condition, and its
 * boolean result is asserted so a wait that never succeeds fails the test.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.RestaurantMenuTest.click;
import static com.app.hungrez.activity.RestaurantMenuTest.row;
import static com.app.hungrez.activity.RestaurantMenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.utiles.MyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths that the restaurant page, its details and search rest on. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantRulesTest {

    /** Out of delivery range, as a guest: closed, no orders, login for the heart, a refused call, no reviews. */
    @Test
    public void unserviceableRestaurantForAGuest() {
        // User id "0" is the guest the method comment means; the cart is emptied so the refused
        // add below can be checked as a size of 0.
        RestaurantMenuTest.signedIn("0");
        MyHelper cart = new MyHelper(RuntimeEnvironment.getApplication());
        cart.deleteCard();
        RestaurantsActivity ra = RestaurantMenuTest.open("12");
        View page = ra.getWindow().getDecorView();
        assertEquals("Closed", text(page, R.id.txt_time));
        assertEquals("Close | 00:00:00 - 23:59:59", text(page, R.id.txt_openrest));
        assertEquals(View.GONE, ra.findViewById(R.id.menu_dining).getVisibility());

        // row(ra, 0, 0) is the first item of the first menu section; on a closed page its add
        // button only shows a toast and writes nothing.
        click(row(ra, 0, 0).findViewById(R.id.txt_add));
        assertEquals("Restaurant is not taking orders now", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart.getCData().size());

        // For a guest the heart starts LoginActivity instead of toggling a favourite.
        click(ra.findViewById(R.id.img_favrit));
        assertEquals(LoginActivity.class.getName(), shadowOf(ra).getNextStartedActivity().getComponent().getClassName());

        // The call button asks for CALL_PHONE; the test then answers with request code 1 and a
        // denial itself, as the system dialog would, to reach the refusal toast.
        click(ra.findViewById(R.id.img_call));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(ra).getLastRequestedPermission().requestedPermissions[0]);
        ra.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

        // fromSheet opens the reviews screen from the details sheet's button; once restorentsr is
        // filled the empty review list shows img_notfound.
        RestReviewActivity reviews = RestDetailsTest.fromSheet(ra, R.id.review_bt, RestReviewActivity.class);
        assertTrue(AppHost.settle(() -> reviews.restorentsr != null));
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.img_notfound).getVisibility());
    }

    /** A first visit, before any login or home screen: the guest in Mumbai the page makes sees the whole header. */
    @Test
    public void firstVisitWithNoStoredUser() {
        // AppHost.start with no signedIn call leaves no stored user, so the page has to build its
        // own guest before it can fill the header.
        AppHost.start();
        RestaurantsActivity ra = RestaurantMenuTest.open("1");
        assertEquals("Open | 00:00:00 - 23:59:59", text(ra.getWindow().getDecorView(), R.id.txt_openrest));
    }

    /** The cart holds one restaurant: adding from another asks to empty it; a festival-shop cart opens its own cart screen. */
    @Test
    public void cartOfAnotherRestaurant() {
        // The cart gets a row for restaurant 830 while restaurant 3 is opened, so the cart belongs
        // to a different restaurant than the page.
        RestaurantMenuTest.signedIn("16");
        MyHelper cart = new MyHelper(RuntimeEnvironment.getApplication());
        cart.deleteCard();
        MenuitemDataItem prasad = new MenuitemDataItem();
        prasad.setId("8301");
        prasad.setRid("830");
        prasad.setTitle("Shri Ram Maha Prasad Box");
        prasad.setQty(1);
        cart.insertData(prasad);
        RestaurantsActivity ra = RestaurantMenuTest.open("3");
        // The cart's rid is 830, so view cart opens MahaPrasadCartActivity instead of this page's
        // own cart.
        click(ra.findViewById(R.id.txt_viewcart));
        assertEquals(MahaPrasadCartActivity.class.getName(), shadowOf(ra).getNextStartedActivity().getComponent().getClassName());

        // row(ra, 1, 0) is the first item of the second section; adding it while the cart holds
        // another restaurant's item raises the replace dialog instead of adding.
        click(row(ra, 1, 0).findViewById(R.id.txt_add));
        AlertDialog replace = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Replace cart items?", shadowOf(replace).getTitle().toString());
        click(replace.getButton(AlertDialog.BUTTON_POSITIVE));
        // After confirming, exactly one row is left: the 830 row is gone and Gelato from
        // restaurant 3 is the only item.
        assertEquals(1, cart.getCData().size());
        assertEquals("Gelato", cart.getCData().get(0).getTitle());
        assertEquals("3", cart.getCData().get(0).getRid());
    }

    /** A search that matches nothing says so. */
    @Test
    public void searchWithoutResults() {
        RestaurantMenuTest.signedIn("17");
        // setup runs the full create-start-resume lifecycle; the recent-search list getting its
        // adapter marks the end of the first load, and typing starts only after that.
        SearchSuggestRestorentActivity search = Robolectric.buildActivity(SearchSuggestRestorentActivity.class).setup().get();
        assertTrue(AppHost.settle(() -> ((android.widget.ExpandableListView) search.findViewById(R.id.my_recycler_view_recent_search)).getExpandableListAdapter() != null));
        ((EditText) search.findViewById(R.id.ed_search)).setText("xyzq");
        // A query with no match shows lvl_notfound and keeps the results list gone.
        assertTrue(AppHost.settle(() -> search.findViewById(R.id.lvl_notfound).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, search.findViewById(R.id.my_recycler_view).getVisibility());
    }
}
