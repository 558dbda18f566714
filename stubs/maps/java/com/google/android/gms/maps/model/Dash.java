// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it). A dash of a stroke pattern.
package com.google.android.gms.maps.model;

public class Dash extends PatternItem {
    public Dash(float length) {
        // Negative lengths are kept; the Maps library clamps them to zero.
        super(length);
    }
}
