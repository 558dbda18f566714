// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it). A marker on the map.
package com.google.android.gms.maps.model;

public class Marker {
    final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }
}
