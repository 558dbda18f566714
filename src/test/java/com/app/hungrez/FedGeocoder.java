/*
 * Replaces Android's Geocoder under Robolectric in any test whose config lists this class as a
 * shadow, so address lookups never reach a network. isPresent always reports a geocoder. Every
 * getFromLocation call returns a new one-element list holding the same shared ADDRESS, unless the
 * static offline flag makes it throw IOException instead.
 */
package com.app.hungrez;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Test shadow: every Geocoder the app makes answers with one address, as a device's geocoder would. */
@Implements(Geocoder.class)
public class FedGeocoder {
    /**
     * One shared mutable instance: a test that changes its fields changes what every later lookup
     * returns, across tests in the same process.
     */
    public static final Address ADDRESS = new Address(Locale.US);
    /**
     * Static and not reset anywhere in this class, so a test that sets it has to clear it again
     * itself.
     */
    public static boolean offline; // the lookup fails, as without a network

    static {
        ADDRESS.setAddressLine(0, "12 MG Road");
        ADDRESS.setSubLocality("Indiranagar");
        ADDRESS.setLocality("Bengaluru");
        ADDRESS.setCountryName("India");
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /**
     * latitude, longitude and max are ignored: the list always holds exactly one entry, even when
     * max is 0.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int max) throws java.io.IOException {
        if (offline) throw new java.io.IOException("offline");
        List<Address> list = new ArrayList<>();
        list.add(ADDRESS);
        return list;
    }
}
