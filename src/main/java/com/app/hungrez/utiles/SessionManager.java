/*
 * Wraps one private SharedPreferences file, with typed getters and setters for the public key
 * names and Gson round trips for the user, the address and the home reply. Every setter uses
 * apply, so reads see the value at once while the disk write happens in the background.
 */
package com.app.hungrez.utiles;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.hungrez.model.Home;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.google.gson.Gson;

/**
 * What the app keeps between runs, in SharedPreferences: flags, the coupon applied, settings from
 * the home reply, the user, the chosen address and the cached home reply (kept as JSON).
 */
public class SessionManager {
    /**
     * These are the key names passed to the typed getters and setters. Each key should be used
     * with one type only, because reading a key through another type's getter throws
     * ClassCastException.
     */
    public static String login = "login";
    public static String intro = "intro";
    public static String wallet = "wallet";
    public static String walletname = "walletname";
    public static String currency = "currency";
    public static String istip = "istip";
    public static String tips = "tips";
    public static String istax = "istax";
    public static String taxs = "taxs";
    public static String restid = "restid";
    public static String coupon = "coupon";
    public static String couponid = "couponid";
    public static String couponcode = "couponcode";
    public static String couponmin = "couponmin";
    public static String couponmax = "couponmax";
    public static String coupontype = "coupontype";
    public static String couponfulldis = "couponfulldis";
    public static String applied_couponId = "applied_couponId";
    public static String isFestivelTheme = "isFestivelTheme";

    private static final String USER = "user";
    private static final String ADDRESS = "address";
    private static final String HOME = "home";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences("hungrez_session", Context.MODE_PRIVATE);
    }

    public void setBooleanData(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Missing keys give false, 0 and an empty string, so an unset flag reads the same as one set
     * to false.
     */
    public boolean getBooleanData(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setIntData(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getIntData(String key) {
        return prefs.getInt(key, 0);
    }

    public void setStringData(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getStringData(String key) {
        return prefs.getString(key, "");
    }

    public void setUserDetails(String key, User user) {
        // The key is appended to a fixed prefix, so setUserDetails("login", u) stores the JSON
        // under "userlogin"; the same key must be passed to getUserDetails.
        prefs.edit().putString(USER + key, gson.toJson(user)).apply();
    }

    // null while nobody has logged in or skipped as a guest
    public User getUserDetails(String key) {
        // Gson returns null for the null string that an absent entry gives.
        return gson.fromJson(prefs.getString(USER + key, null), User.class);
    }

    public void setAddress(MyAddress address) {
        prefs.edit().putString(ADDRESS, gson.toJson(address)).apply();
    }

    // an empty address (every field null) until one is chosen
    public MyAddress getAddress() {
        MyAddress address = gson.fromJson(prefs.getString(ADDRESS, null), MyAddress.class);
        return address != null ? address : new MyAddress();
    }

    public void setHomeDetails(String key, Home home) {
        // As with the user, the key is appended to a fixed prefix and must match the one given to
        // getHomeDetails.
        prefs.edit().putString(HOME + key, gson.toJson(home)).apply();
    }

    // null until a home reply has been kept
    public Home getHomeDetails(String key) {
        return gson.fromJson(prefs.getString(HOME + key, null), Home.class);
    }
}
