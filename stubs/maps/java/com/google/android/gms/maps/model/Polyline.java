// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it). A line on the map: its stroke pattern (null is solid) and tag.
package com.google.android.gms.maps.model;

import java.util.List;

public class Polyline {
    private List<PatternItem> pattern;
    private Object tag;

    public List<PatternItem> getPattern() { return pattern; }
    public void setPattern(List<PatternItem> pattern) { this.pattern = pattern; }
    /**
     * Always null; the Maps library offers setTag.
     */
    public Object getTag() { return tag; }
}
