// Stand-in for play-services-maps (served, but its map never becomes ready here): a camera change, worked
// out against the map it is applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraUpdate {
    /**
     * Play services' CameraUpdate is an opaque class; this one computes itself.
     */
    CameraPosition apply(GoogleMap map);
}
