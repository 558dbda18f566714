// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it). Where the camera looks, and how close.
package com.google.android.gms.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * No null check on target, unlike the Maps library.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
