// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
