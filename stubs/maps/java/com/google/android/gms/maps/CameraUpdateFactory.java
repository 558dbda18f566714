// Stand-in for play-services-maps (served, but its map never becomes ready here): camera changes. Zoom z
// shows the world 256 * 2^z dp wide (Web Mercator); newLatLngBounds picks the largest zoom at which the
// box fits the map's view less the padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return map -> new CameraPosition(target, zoom);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return map -> new CameraPosition(map.getCameraPosition().target, zoom);
    }

    /**
     * Before the map's view has a size, this stub measures the map as one tile wide and high,
     * where moving the real camera with such an update before layout throws.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return map -> {
            double x1 = GoogleMap.x(bounds.southwest.longitude), x2 = GoogleMap.x(bounds.northeast.longitude);
            double y1 = GoogleMap.y(bounds.northeast.latitude), y2 = GoogleMap.y(bounds.southwest.latitude);
            double width = (x2 >= x1 ? x2 - x1 : x2 + 1 - x1) * map.tilePx(), height = (y2 - y1) * map.tilePx();
            double zoom = Math.min(Math.log((map.widthPx() - 2 * padding) / width), Math.log((map.heightPx() - 2 * padding) / height)) / Math.log(2);
            LatLng centre = GoogleMap.latLng(x1 + (x2 >= x1 ? x2 - x1 : x2 + 1 - x1) / 2, (y1 + y2) / 2);
            return new CameraPosition(centre, (float) Math.max(2, Math.min(21, zoom)));
        };
    }
}
