// Stand-in for play-services-maps (served, but its map never becomes ready here): the map's UI switches,
// held as set.
package com.google.android.gms.maps;

public class UiSettings {
    boolean mapToolbar = true, scrollDuringRotateOrZoom = true, myLocationButton = true, zoomControls;

    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) { scrollDuringRotateOrZoom = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
}
