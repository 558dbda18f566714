/*
 * Drives HomeActivity end to end under Robolectric, with FedGeocoder shadowing Geocoder and the
 * backend answering the app's retrofit calls. setUp starts the backend with the festival on,
 * grants location and call permissions and feeds a GPS fix. logIn and order create the user and an
 * order through APIClient. home() then opens Home as the app does, through the splash or with the
 * refresh extra, answers the permission request and waits for the theme and the restaurant list.
 * The helpers read RecyclerView rows and the next screen the app starts, which the tests use to
 * check themes, sorting, filters, favourites, the bottom bar, header links, deep links, guest
 * redirects and location states.
 */
package com.app.hungrez.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.hungrez.AppHost;
import com.app.hungrez.FedGeocoder;
import com.app.hungrez.MainActivity;
import com.app.hungrez.R;
import com.app.hungrez.fragment.AccountFragment;
import com.app.hungrez.fragment.FestivalHomeFragment;
import com.app.hungrez.fragment.HomeFragment;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Home in both themes, sort and filters, favourites, bottom bar, header links, deep links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class HomeActivityTest {
    /**
     * The one Application that the session, the cart helper and every built activity share.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Writes the same store the activities read, so values set here reach the screens built
     * afterwards.
     */
    private final SessionManager session = new SessionManager(app);
    /**
     * Controller of the last Home built by home(), so a test can pause and resume it.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        AppHost.start();
        // With the festival on, the slider reply picks FestivalHomeFragment; a test turns it off
        // before calling home().
        Backend.start().festival(true);
        // Being static, the flag would otherwise keep the value an earlier test in the same JVM
        // left, and Home would skip its popup.
        Constants.isShowPopup = false; // a new process
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        // The same coordinates go out as lats and longs in order(), so the device's position and
        // the order's match.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0596);
        here.setLongitude(72.8295);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
    }

    /** A user as the login flow leaves one: the server's record of a mobile, logged in. */
    private void logIn(String mobile) throws Exception {
        // Only loginUser is called, with no OTP step; the reply's UserLogin becomes the session
        // user.
        JsonObject reply = APIClient.getInterface().loginUser(RequestBody.create(MediaType.parse("application/json"),
                "{\"mobile\":\"" + mobile + "\"}")).execute().body();
        session.setUserDetails("", new Gson().fromJson(reply.get("UserLogin"), User.class));
        session.setBooleanData(SessionManager.login, true);
        // With intro set, home() goes through the splash instead of opening Home directly.
        session.setBooleanData(SessionManager.intro, true);
    }

    /** An order of the user's, cash on delivery, from a restaurant open all day. */
    private void order() throws Exception {
        // Runs synchronously and the response is not read: one item 101 from restaurant 1, paid by
        // method 1, for the recent-orders row and the notification that later tests expect.
        APIClient.getInterface().getOrderNow(RequestBody.create(MediaType.parse("application/json"), "{\"uid\":\""
                + session.getUserDetails("").getId() + "\",\"rest_id\":\"1\",\"lats\":\"19.0596\",\"longs\":\"72.8295\","
                + "\"p_method_id\":\"1\",\"ProductData\":[{\"pid\":\"101\",\"qty\":1}]}")).execute();
    }

    /** Home as MainActivity starts it; the user allows the permissions; the location's address is shown. */
    private HomeActivity home() {
        // Defaults to the intent the login screen uses; it is replaced below when the intro flag
        // is set.
        Intent start = new Intent(app, HomeActivity.class).putExtra("refresh", true); // as the login screen opens it
        if (session.getBooleanData(SessionManager.intro)) { // as the splash opens it
            // The splash runs and next() takes the intent it starts, so Home gets exactly the
            // extras the splash sets.
            Robolectric.buildActivity(MainActivity.class).setup();
            start = next();
        }
        controller = Robolectric.buildActivity(HomeActivity.class, start).setup();
        HomeActivity home = controller.get();
        // Waits until the slider reply has stored a theme; the result is ignored, and a wrong
        // theme shows up in the test's own fragment check.
        AppHost.settle(() -> !session.getStringData(SessionManager.isFestivelTheme).isEmpty()); // the slider reply picks the theme
        // Calls the permission callback directly with request code 101 and every result 0
        // (granted), since Robolectric shows no permission dialog; permission names and results
        // are matched by position.
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0, 0, 0});
        // Returns even if the list never appears; the caller then fails where it uses the list.
        AppHost.settle(() -> list(home) != null && list(home).getAdapter() != null);
        return home;
    }

    private static Fragment shown(HomeActivity home) {
        // Null when nothing has been placed in fragment_frame, as when GPS is off.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    private static RecyclerView list(HomeActivity home) {
        Fragment f = shown(home);
        // Null while there is no fragment or its view is not yet created, so settle conditions can
        // poll this without a NullPointerException.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_restorent);
    }

    private static View row(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition returns null for positions not laid out, so pos must be
        // a row on screen or this throws.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String title(RecyclerView rv, int pos) {
        return ((TextView) row(rv, pos).findViewById(R.id.txt_title)).getText().toString();
    }

    private static int heart(RecyclerView rv, int pos) {
        // The resource id the heart drawable was created from, compared with fav_icon or
        // nonfav_icon.
        return shadowOf(((ImageView) row(rv, pos).findViewById(R.id.faviourite)).getDrawable()).getCreatedFromResId();
    }

    /** The next screen of the app that opens (skipping the permission prompt), waiting for replies. */
    private static Intent next() {
        Intent[] next = new Intent[1];
        // Keeps polling until an intent aimed at this app's package appears; intents without a
        // component or for another package are skipped.
        AppHost.settle(() -> {
            Intent started = AppHost.nextStarted();
            // The first matching intent is kept; if settle gives up, null is returned.
            if (started != null && started.getComponent() != null && started.getComponent().getPackageName().equals("com.app.hungrez")) next[0] = started;
            return next[0] != null;
        });
        return next[0];
    }

    private static String screen(Intent intent) {
        // The ".activity." prefix is dropped, so ".activity.CartActivity" reads "CartActivity",
        // while a class in another package keeps its prefix.
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".activity.", "");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The condition is never true, so settle runs to its end, letting every pending reply land
        // before the caller reads views.
        AppHost.settle(() -> false);
        return activity;
    }

    private void click(View v) {
        v.performClick();
        AppHost.settle(() -> true); // ButterKnife lets the next click through once the looper has run
    }

    @Test
    public void festivalHomeShowsTheAddressListsAndPopupAndPagesOnScroll() throws Exception {
        logIn("9800000001");
        order();
        HomeActivity home = home();
        // The failure message carries the fragment, the theme and Constants.deeplink, to show
        // which one sent Home elsewhere.
        assertTrue("" + shown(home) + " " + session.getStringData(SessionManager.isFestivelTheme) + " " + Constants.deeplink, shown(home) instanceof FestivalHomeFragment);
        View v = shown(home).getView();
        // Both lines come from FedGeocoder's ADDRESS: the sub-locality as the type, then address
        // line, locality and country, each followed by a space.
        assertEquals("Indiranagar", ((TextView) v.findViewById(R.id.txt_type)).getText().toString());
        assertEquals("12 MG Road Bengaluru India ", ((TextView) v.findViewById(R.id.txt_address)).getText().toString());
        RecyclerView categories = v.findViewById(R.id.recycler_category), popular = v.findViewById(R.id.recycler_popular), rv = list(home);
        assertEquals(6, categories.getAdapter().getItemCount());
        assertEquals("North Indian", title(categories, 0));
        assertEquals("Biryani House", title(popular, 0));
        // The first page holds 10 restaurants, nearest first.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("Cafe Mocha", title(rv, 0)); // the nearest
        RecyclerView recent = v.findViewById(R.id.recycler_recent_order);
        // The recent-orders row is the one order placed by order().
        assertTrue(AppHost.settle(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rel_recent_order).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ayodhya_banner_cardview).getVisibility());
        // With CALL_PHONE denied, tapping the number asks for the permission instead of dialling.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE); // calls not allowed: asked for, no call
        v.findViewById(R.id.ll_ayodhya_mobileno).performClick();
        Intent none = AppHost.nextStarted();
        // Something else may have started, but not the dial intent.
        assertTrue(none == null || !"tel:9415000830".equals(none.getDataString()));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        v.findViewById(R.id.ll_ayodhya_mobileno).performClick();
        // Once the permission is granted, the same tap dials the shop's number.
        assertEquals("tel:9415000830", AppHost.nextStarted().getDataString());
        // The popup was shown when Home loaded; tapping its image closes it and opens the product
        // screen.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.popupImg).performClick();
        assertFalse(popup.isShowing());
        assertEquals("AyodhyaProductActivity", screen(next()));

        NestedScrollView nested = v.findViewById(R.id.nested);
        // Scrolling to the bottom fetches the next page, taking the list from 10 to 12.
        nested.scrollTo(0, nested.getChildAt(0).getBottom());
        assertTrue(AppHost.settle(() -> rv.getAdapter().getItemCount() == 12));
    }

    @Test
    public void homeThemeShowsTheBannersWhenTheFestivalIsOff() throws Exception {
        // Turned off before home(), so the slider reply picks the home theme and its banners.
        Backend.start().festival(false);
        logIn("9800000002");
        HomeActivity home = home();
        assertTrue(shown(home) instanceof HomeFragment);
        View v = shown(home).getView();
        RecyclerView banners = v.findViewById(R.id.recycler_banner);
        // Three banners in the list and three pages in the pager.
        assertEquals(3, banners.getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) v.findViewById(R.id.my_pager)).getAdapter().getCount());
        row(banners, 0).performClick();
        // A banner opens its restaurant, passed as the rid extra.
        assertEquals("5", next().getStringExtra("rid")); // the banner's restaurant
        RecyclerView rv = list(home);
        NestedScrollView nested = v.findViewById(R.id.nested);
        nested.scrollTo(0, nested.getChildAt(0).getBottom());
        assertTrue(AppHost.settle(() -> rv.getAdapter().getItemCount() == 12));
        nested.scrollTo(0, 0);
        // The pull starts at the top of the page; the refresh reloads the first page in place of
        // the 12 rows.
        pull(v.findViewById(R.id.refreshLayout));
        // Waits out every reply, so a second load would show as extra rows.
        AppHost.settle(() -> false);
        assertEquals(10, list(home).getAdapter().getItemCount()); // the first page again, once

        // Sorted by rating (9), a further page finds none; sorted by distance again, the list pages on.
        click(v.findViewById(R.id.tab_home));
        // The home tab opens the sort sheet; picking rating reloads the list with 9 rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_raring).performClick();
        assertTrue(AppHost.settle(() -> list(home).getAdapter().getItemCount() == 9));
        nested.scrollTo(0, nested.getChildAt(0).getBottom());
        // Constants.productqty reaching 0 is what the test reads as the next page having found
        // none.
        assertTrue(AppHost.settle(() -> Constants.productqty == 0));
        nested.scrollTo(0, 0);
        click(v.findViewById(R.id.tab_home));
        ShadowDialog.getLatestDialog().findViewById(R.id.sortnear).performClick();
        // Sorting by distance again restores the first page of 10, and scrolling pages on to 12.
        assertTrue(AppHost.settle(() -> list(home).getAdapter().getItemCount() == 10));
        nested.scrollTo(0, nested.getChildAt(0).getBottom());
        assertTrue(AppHost.settle(() -> list(home).getAdapter().getItemCount() == 12));

        RecyclerView popular = v.findViewById(R.id.recycler_popular);
        row(popular, 0).findViewById(R.id.faviourite).performClick();
        // The popular row's heart flips once the server answers, and the main list keeps its 12
        // rows.
        assertTrue(AppHost.settle(() -> heart(popular, 0) == R.drawable.fav_icon));
        assertEquals(12, list(home).getAdapter().getItemCount()); // the list stays
    }

    /** The user's finger pulls the page down from the top. */
    private static void pull(View v) throws Exception {
        // Every event shares one down time; event times rise with the finger's y position.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 50, 0));
        // The finger moves down in 50-pixel steps from 100 to 800, far enough to start the
        // refresh.
        for (int y = 100; y <= 800; y += 50)
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        // Lifting the finger at 800 releases the pull.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, android.view.MotionEvent.ACTION_UP, 100, 800, 0));
        // the frame that ends the spinner's animation (Robolectric draws none): the view's animation-end call
        ViewGroup layout = (ViewGroup) v;
        // Robolectric draws no frames, so an animation never reaches its end; the view's own end
        // hook is called for each child that still has one.
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i).getAnimation() != null) {
                // onAnimationEnd is not public, so it is reached through reflection.
                java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(layout.getChildAt(i));
            }
    }

    @Test
    public void sortSheetReloadsTheListAndQuickFiltersAndCategoriesOpenTheirLists() throws Exception {
        logIn("9800000003");
        HomeActivity home = home();
        View v = shown(home).getView();
        RecyclerView rv = list(home);
        click(v.findViewById(R.id.tab_home));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.sort_raring).performClick();
        assertTrue(AppHost.settle(() -> rv.getAdapter().getItemCount() == 9)); // rated 4.0 and up
        assertEquals("Biryani House", title(rv, 0));
        // Picking a sort closes the sheet.
        assertFalse(sheet.isShowing());

        // The fast-delivery quick filter opens its own list screen titled Fast Delivery.
        click(v.findViewById(R.id.fast));
        Intent intent = next();
        assertEquals("RestorentFilterListActivity", screen(intent));
        RestorentFilterListActivity fast = open(RestorentFilterListActivity.class, intent);
        assertEquals("Fast Delivery", ((TextView) fast.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView frv = fast.findViewById(R.id.my_recycler_view);
        assertEquals(10, frv.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row, which loads the next page, taking the
        // list from 10 to 12.
        frv.scrollBy(0, 10000);
        assertTrue(AppHost.settle(() -> frv.getAdapter().getItemCount() == 12));

        // The first category opens the list for that category, which holds 4 restaurants.
        row((RecyclerView) v.findViewById(R.id.recycler_category), 0).performClick();
        intent = next();
        assertEquals("RestorentListActivity", screen(intent));
        RestorentListActivity north = open(RestorentListActivity.class, intent);
        assertEquals(4, ((RecyclerView) north.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void heartsOnListAndPopularRowsFlipThroughTheServer() throws Exception {
        logIn("9800000004");
        HomeActivity home = home();
        RecyclerView rv = list(home), popular = shown(home).getView().findViewById(R.id.recycler_popular);
        // The first row starts as not a favourite; each tap waits for the server before the heart
        // flips, and two taps bring it back.
        assertEquals(R.drawable.nonfav_icon, heart(rv, 0));
        row(rv, 0).findViewById(R.id.faviourite).performClick();
        assertTrue(AppHost.settle(() -> heart(rv, 0) == R.drawable.fav_icon));
        row(rv, 0).findViewById(R.id.faviourite).performClick();
        assertTrue(AppHost.settle(() -> heart(rv, 0) == R.drawable.nonfav_icon));

        row(popular, 0).findViewById(R.id.faviourite).performClick();
        assertTrue(AppHost.settle(() -> heart(popular, 0) == R.drawable.fav_icon));
        // Favouriting a popular row leaves the main list's 10 rows as they were.
        assertEquals(10, rv.getAdapter().getItemCount()); // the list stays
    }

    @Test
    public void bottomBarCountsTheCartAndOpensEachTab() throws Exception {
        logIn("9800000005");
        MyHelper cart = new MyHelper(app);
        // Two rows of quantity 1 from restaurant 1, shown on the badge as "2".
        for (String id : new String[]{"101", "102"}) {
            MenuitemDataItem item = new MenuitemDataItem();
            item.setId(id);
            item.setRid("1");
            item.setTitle("Paneer Tikka");
            item.setPrice(220);
            item.setQty(1);
            cart.insertData(item);
        }
        HomeActivity home = home();
        assertEquals("2", ((TextView) HomeActivity.bottomNavigation.findViewById(R.id.txt_itemt)).getText().toString());
        // Cart and search open new screens, while account and home swap fragments inside Home.
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.menu_cart);
        assertEquals("CartActivity", screen(next()));
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.menu_serch);
        assertEquals("SearchSuggestRestorentActivity", screen(next()));
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.menu_acount);
        // Lets the fragment transaction run before the frame's fragment is read.
        AppHost.settle(() -> true);
        assertTrue(shown(home) instanceof AccountFragment);
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.menu_home);
        AppHost.settle(() -> true);
        assertTrue(shown(home) instanceof FestivalHomeFragment);

        // After emptying the cart, a single row from the festival restaurant 830 makes the cart
        // tab open the festival cart instead.
        cart.deleteCard();
        MenuitemDataItem prasad = new MenuitemDataItem();
        prasad.setId("8301");
        prasad.setRid("830");
        prasad.setTitle("Maha Prasad");
        prasad.setPrice(251);
        prasad.setQty(1);
        cart.insertData(prasad);
        // Pausing and resuming makes Home recount the cart for the badge.
        controller.pause().resume(); // back on Home
        assertEquals("1", ((TextView) HomeActivity.bottomNavigation.findViewById(R.id.txt_itemt)).getText().toString());
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.menu_cart);
        // The cart screen depends on the rows' restaurant: 830 opens MahaPrasadCartActivity.
        assertEquals("MahaPrasadCartActivity", screen(next()));
    }

    @Test
    public void headerLinksOpenNotificationsOffersBookingsAndLocation() throws Exception {
        logIn("9800000006");
        order();
        HomeActivity home = home();
        View v = shown(home).getView();
        // The single notification comes from the order placed at the start.
        click(v.findViewById(R.id.img_notification));
        Intent intent = next();
        assertEquals("NotificationActivity", screen(intent));
        RecyclerView notes = open(NotificationActivity.class, intent).findViewById(R.id.my_recycler_view);
        assertEquals(1, notes.getAdapter().getItemCount()); // the order's
        click(v.findViewById(R.id.offer_img));
        intent = next();
        assertEquals("OfferNewActivity", screen(intent));
        RecyclerView offers = open(OfferNewActivity.class, intent).findViewById(R.id.my_recycler_view);
        // The offers screen lists 10 entries.
        assertEquals(10, offers.getAdapter().getItemCount());
        click(v.findViewById(R.id.table_booking_ll));
        assertEquals("DininHistoryActivity", screen(next()));
        click(v.findViewById(R.id.lyt_location));
        intent = next();
        assertEquals("DeliveryLocationActivity", screen(intent));
        // The location link finishes Home as it opens the delivery-location screen.
        assertTrue(home.isFinishing());
        DeliveryLocationActivity change = open(DeliveryLocationActivity.class, intent);
        change.findViewById(R.id.lvl_map).performClick();
        assertEquals("MapActivity", screen(next()));
    }

    /** A short dynamic link as the app shares them, opened as Android opens it: the app's screen for it. */
    private HomeActivity follow(String deepLink) {
        // Builds a short link through FirebaseDynamicLinks with the given deep link inside, as the
        // app's share code does.
        Uri link = FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(deepLink))
                .setDomainUriPrefix("https://link.tastely.example/").buildShortDynamicLink().getResult().getShortLink();
        Intent view = new Intent(Intent.ACTION_VIEW, link);
        // The package manager must resolve the view intent to HomeActivity, so the manifest's
        // filter is covered too.
        assertEquals(HomeActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // Home is built with the view intent as its own intent, the way Android hands it over.
        return Robolectric.buildActivity(HomeActivity.class, view).setup().get();
    }

    @Test
    public void deepLinksOpenRestaurantDineInFestivalShopAndCarts() throws Exception {
        logIn("9800000007");
        // restId opens that restaurant's page with the id as the rid extra.
        follow("https://tastely.example/?restId=3");
        Intent intent = next();
        assertEquals("RestaurantsActivity", screen(intent));
        assertEquals("3", intent.getStringExtra("rid"));
        RestaurantsActivity.restuarantDataItem1 = null; // a fresh start: no restaurant page opened
        // With type dinein, Home finishes, opens the pay page and stores the restaurant in
        // Utility.paytm_rid.
        assertTrue(follow("https://tastely.example/?restId=3&type=dinein").isFinishing());
        Intent dineIn = next();
        assertEquals("PaymentReviewActivity", screen(dineIn));
        assertEquals("3", Utility.paytm_rid);
        assertEquals("Pizza Piazza", ((TextView) open(PaymentReviewActivity.class, dineIn).findViewById(R.id.txt_name)).getText().toString());
        // a restaurant's QR code after another restaurant's page: the page is the QR's restaurant, a favourite of the user's
        APIClient.getInterface().getRestorentFavrit(RequestBody.create(MediaType.parse("application/json"), "{\"uid\":\""
                + session.getUserDetails("").getId() + "\",\"rid\":\"2\"}")).execute();
        // The favourite was stored through getRestorentFavrit just before, so the QR page shows
        // the filled heart for restaurant 2.
        follow("https://foodly.example/?restId=2&type=qr");
        PaymentReviewActivity qr = open(PaymentReviewActivity.class, next());
        assertEquals("Green Leaf", ((TextView) qr.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Opened Now", ((TextView) qr.findViewById(R.id.txt_time)).getText().toString());
        assertEquals(R.drawable.ic_favorite, shadowOf(((ImageView) qr.findViewById(R.id.img_favrit)).getDrawable()).getCreatedFromResId());
        qr.findViewById(R.id.lin_book_table).performClick();
        BookTableActivity book = open(BookTableActivity.class, next());
        assertEquals("Green Leaf", ((TextView) book.findViewById(R.id.txt_title)).getText().toString());
        // restAId opens the festival product page.
        follow("https://shopapp.example/?restAId=830");
        assertEquals("AyodhyaProductActivity", screen(next()));
        follow("https://app.example/?restCLId=2");
        assertEquals("CartActivity", screen(next()));
        // restCLId opens the cart holding one row from the linked restaurant.
        List<MenuitemDataItem> cart = new MyHelper(app).getCData();
        assertEquals(1, cart.size());
        assertEquals("2", cart.get(0).getRid());
        // restIdd also opens the cart.
        follow("https://app.example/?restIdd=2");
        assertEquals("CartActivity", screen(next()));
    }

    @Test
    public void guestIsSentToLoginAndBackToTheQrPayPageAndACartLinkWithoutUserAsksToLogIn() throws Exception {
        // A user with id "0" counts as a guest; intro is not set, so home() opens Home directly
        // with refresh.
        User guest = new User();
        guest.setId("0");
        session.setUserDetails("", guest);
        HomeActivity home = home();
        // A guest's heart tap sends them to login.
        row(list(home), 0).findViewById(R.id.faviourite).performClick();
        assertEquals("LoginActivity", screen(next()));
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.menu_acount);
        assertEquals("LoginActivity", screen(next()));
        // A guest's QR link finishes Home and opens login.
        assertTrue(follow("https://foodly.example/?restId=5&type=qr").isFinishing()); // a restaurant's QR page
        assertEquals("LoginActivity", screen(next()));
        logIn("9800000008");
        // After logging in, a fresh Home with refresh goes straight to the pay page of the QR
        // restaurant 5, so the pending QR link survived the login.
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("refresh", true)).setup();
        assertEquals("PaymentReviewActivity", screen(next())); // after the login, the restaurant's pay page
        assertEquals("5", Utility.paytm_rid);

        // With no stored user at all, the cart link shows a toast and leaves the cart empty.
        session.setUserDetails("", null);
        follow("https://app.example/?restCLId=2");
        assertTrue(AppHost.settle(() -> "Please login First".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(new MyHelper(app).getCData().isEmpty());
    }

    @Test
    public void withGpsOffHomeAsksToTurnLocationOn() throws Exception {
        logIn("9800000009");
        // With GPS off, Home shows its not-found view, no fragment and a sheet whose button opens
        // the location settings.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.lvl_notfound).getVisibility());
        assertNull(shown(home));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_location).performClick();
        assertTrue(AppHost.settle(() -> !sheet.isShowing()));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppHost.nextStarted().getAction());
    }

    @Test
    public void theNextStartFromTheSplashUsesTheCachedSettingsAndKeepsTheList() throws Exception {
        // The first home() stores the home details in the session, and the second home() starts
        // from the splash with them.
        logIn("9800000010");
        home();
        assertNotNull(session.getHomeDetails(""));
        // The categories can be read from the list's root view in the second Home.
        RecyclerView rv = list(home());
        assertEquals(6, ((RecyclerView) ((View) rv.getParent()).getRootView().findViewById(R.id.recycler_category)).getAdapter().getItemCount());
        // Even after the settings are fetched again, the list keeps its first page of 10 rather
        // than adding rows.
        AppHost.settle(() -> false); // the settings asked for again after the first page
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void onAndroid11WithoutALastFixHomeWaitsForOneAndThenStopsListening() throws Exception {
        logIn("9800000011");
        // The SDK level reads as 30 for this test, taking the Android 11 path, and there is no
        // last known GPS fix.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        HomeActivity home = home();
        // Idles the main looper through 31 seconds of fake time, so the wait for a network fix
        // runs out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31)); // no network fix: null
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0596);
        here.setLongitude(72.8295);
        shadowOf(lm).simulateLocation(here);
        // The fix fed afterwards is enough for Home to load the list.
        assertTrue(AppHost.settle(() -> list(home) != null && list(home).getAdapter() != null));
        // Once it has a fix, Home is no longer registered for location updates.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(home));
    }

    @Test
    public void homeShowsWhenOnlyPhoneCallsAreDenied() throws Exception {
        logIn("9800000012");
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        // Built directly rather than through home(), so the permission result can deny only
        // CALL_PHONE.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("refresh", true)).setup().get();
        AppHost.settle(() -> !session.getStringData(SessionManager.isFestivelTheme).isEmpty());
        // −1 is PERMISSION_DENIED for CALL_PHONE, while both location permissions are granted;
        // Home must still load its list.
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1, 0, 0});
        assertTrue(AppHost.settle(() -> list(home) != null && list(home).getAdapter() != null));
    }
}
