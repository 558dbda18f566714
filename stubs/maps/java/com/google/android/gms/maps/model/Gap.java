// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it). A gap of a stroke pattern.
package com.google.android.gms.maps.model;

public class Gap extends PatternItem {
    public Gap(float length) {
        // Negative lengths are kept; the Maps library clamps them to zero.
        super(length);
    }
}
