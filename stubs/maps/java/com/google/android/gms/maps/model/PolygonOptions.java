// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it). What a polygon is made from (stroke black, no fill unless set).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor = 0;

    public PolygonOptions add(LatLng point) { points.add(point); return this; }
    public PolygonOptions fillColor(int color) { fillColor = color; return this; }
}
