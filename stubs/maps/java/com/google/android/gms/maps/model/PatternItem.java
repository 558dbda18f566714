// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it). One piece of a stroke pattern: a dot, or a dash or gap of a length in pixels.
package com.google.android.gms.maps.model;

public class PatternItem {
    final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
