// Stand-in for the Places SDK (only 6.x is served, without the API the app calls): a place picked on the
// autocomplete screen: its name, address and position.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * Serializable, where the SDK's Place is Parcelable; Field has only four of the SDK's values.
 */
public class Place implements Serializable {
    public enum Field { ID, NAME, ADDRESS, LAT_LNG }

    private final String name, address;
    private final double latitude, longitude;

    public Place(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return new LatLng(latitude, longitude); }

    @Override
    public String toString() {
        return "Place{name=" + name + ", address=" + address + ", latLng=" + getLatLng() + "}";
    }
}
