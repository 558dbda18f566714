package com.app.hungrez.utiles;

/**
 * Settings of the map and place search.
 */
public class MapUtility {
    // Key that Places.initialize is given. The place search here needs no account.
    public static String apiKey = "local";
}
