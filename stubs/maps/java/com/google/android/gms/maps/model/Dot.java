// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it). A dot of a stroke pattern.
package com.google.android.gms.maps.model;

public class Dot extends PatternItem {
    public Dot() {
        super(0);
    }
}
