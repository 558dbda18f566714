// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it). A polygon on the map: its corners, colours and tag.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polygon {
    private final List<LatLng> points;
    private int strokeColor = 0xff000000;
    private int fillColor;
    private Object tag;

    public Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.points);
        fillColor = options.fillColor;
    }

    public List<LatLng> getPoints() { return points; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { strokeColor = color; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    /**
     * Always null, because there is no setTag, which the Maps library has.
     */
    public Object getTag() { return tag; }
}
