/*
 * Static helpers for cart and checkout tests, in two groups: signIn, homeAddress and addToCart
 * write the session and the cart database the way the app's own screens would, and open, text,
 * shown, tap and find drive and read a screen. signIn has to run first, since it starts AppHost
 * and fetches the user through APIClient; the others expect the session it writes. Every call
 * builds a fresh SessionManager or MyHelper on the application context, so all shared state lives
 * in their storage, not in this class.
 */
package com.app.hungrez.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.hungrez.AppHost;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests of the cart and the screens after it find set up before the cart opens: a user
 * signed in through the stand-in (as login and OTP leave it), the home reply's settings and a chosen
 * address in the session, items put in the cart as the menu puts them. And the user's ways of looking
 * at the screen.
 */
final class Shopper {
    static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    private Shopper() {
    }

    /** Signs a mobile in through loginUser, keeps the user as login does, with the home reply's settings. */
    static User signIn(String mobile) throws Exception {
        AppHost.start();
        JsonObject in = new JsonObject();
        in.addProperty("mobile", mobile);
        in.addProperty("country_code", "91");
        // execute() runs loginUser synchronously, so the user is stored before signIn returns;
        // Gson maps the reply's "UserLogin" member onto User.
        JsonObject out = APIClient.getInterface().loginUser(RequestBody.create(MediaType.parse("application/json"), in.toString())).execute().body();
        User user = new Gson().fromJson(out.get("UserLogin"), User.class);
        session().setUserDetails("", user);
        // The home reply's settings are written by hand: tips on with choices 10, 20 and 30, tax
        // on at 5, and ₹ as currency, so totals in later tests follow from these values.
        session().setBooleanData(SessionManager.login, true);
        session().setStringData(SessionManager.currency, "₹");
        session().setIntData(SessionManager.istip, 1);
        session().setStringData(SessionManager.tips, "10,20,30");
        session().setIntData(SessionManager.istax, 1);
        session().setStringData(SessionManager.taxs, "5");
        session().setStringData(SessionManager.walletname, "Hungrez Wallet");
        return user;
    }

    /** A saved delivery address near Bandra (restaurants 1 to 11 reach it). */
    static void homeAddress(String lat, String lng) {
        // lat and lng are put between quotes, so the address holds them as strings in lat_map and
        // long_map.
        MyAddress a = new Gson().fromJson("{\"id\":\"1\",\"type\":\"Home\",\"hno\":\"12\",\"landmark\":\"Sea View\",\"address\":\"Hill Road, Bandra\",\"lat_map\":\""
                + lat + "\",\"long_map\":\"" + lng + "\"}", MyAddress.class);
        session().setAddress(a);
    }

    /** Puts a menu item of a restaurant into the cart as the menu's add button does. */
    static void addToCart(String rid, String id, String title, double price, int qty) {
        // rtitel becomes "R" followed by the rid, e.g. rid "3" gives "R3"; price goes in as a JSON
        // number, e.g. 180.0, and the quantity is set after parsing.
        MenuitemDataItem item = new Gson().fromJson("{\"id\":\"" + id + "\",\"rid\":\"" + rid + "\",\"rtitel\":\"R" + rid + "\",\"rlocation\":\"Bandra\",\"title\":\""
                + title + "\",\"price\":" + price + ",\"is_veg\":\"1\"}", MenuitemDataItem.class);
        item.setQty(qty);
        // insertData with an id already in the cart and no add-ons sets that row's quantity
        // instead of adding a second row, as MyHelperTest shows.
        new MyHelper(RuntimeEnvironment.getApplication()).insertData(item);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * isShown is true only when the view and every ancestor are visible and the view is attached
     * to a window.
     */
    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** The first view under root showing the text, clicked where a finger would land (its clickable parent). */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no view shows " + text, v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View root, String text) {
        // Depth-first, the view itself before its children, with exact text equality; the first
        // match in that order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
