// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it).
// The map keeps its camera, markers and polygons in memory, draws them on a plain view (Web Mercator:
// the world is 256 * 2^zoom dp wide) and calls the app's listeners as a map would: a camera change
// reports move-started, move and, once it has settled, idle on the main thread; a drag on the view pans
// the camera (REASON_GESTURE); the loaded callback comes once the view has a size.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean indoorEnabled = true, myLocationEnabled, loaded, framePending;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnCameraIdleListener idleListener;
    private OnMapLoadedCallback loadedCallback;
    private OnPolygonClickListener polygonClickListener;
    private OnPolylineClickListener polylineClickListener;
    private Runnable animation;
    private CancelableCallback animationCallback;
    Surface view;

    public void clear() {
        markers.clear();
        polygons.clear();
        redraw();
    }

    /**
     * The type is kept but never changes the drawing here; the real map switches its tiles.
     */
    public void setMapType(int type) { mapType = type; redraw(); }
    public UiSettings getUiSettings() { return uiSettings; }
    public boolean isIndoorEnabled() { return indoorEnabled; }
    public void setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; }
    /**
     * Only remembered here: no location dot is drawn and no permission is checked, unlike the real
     * map, which throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public CameraPosition getCameraPosition() { return camera; }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { moveStartedListener = l; }
    public void setOnCameraMoveListener(OnCameraMoveListener l) { moveListener = l; }
    public void setOnCameraIdleListener(OnCameraIdleListener l) { idleListener = l; }
    /**
     * Polygon and polyline tap listeners are only stored; taps on the view never reach them here,
     * whereas the real map calls them for clickable shapes.
     */
    public void setOnPolygonClickListener(OnPolygonClickListener l) { polygonClickListener = l; }
    public void setOnPolylineClickListener(OnPolylineClickListener l) { polylineClickListener = l; }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) main.post(callback::onMapLoaded);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        redraw();
        return polygon;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = update.apply(this);
        moved(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** The camera gets there after durationMs; a later camera change cancels it. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelAnimation();
        CameraPosition to = update.apply(this);
        if (moveStartedListener != null) main.post(() -> moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION));
        animationCallback = callback;
        animation = () -> {
            animation = null;
            animationCallback = null;
            camera = to;
            redraw();
            if (moveListener != null) moveListener.onCameraMove();
            if (callback != null) callback.onFinish();
            if (idleListener != null) idleListener.onCameraIdle();
        };
        main.postDelayed(animation, durationMs);
    }

    private void cancelAnimation() {
        if (animation == null) return;
        main.removeCallbacks(animation);
        CancelableCallback callback = animationCallback;
        animation = null;
        animationCallback = null;
        if (callback != null) callback.onCancel();
    }

    /** Camera changes made together are reported once, on the main thread. */
    private void moved(int reason) {
        redraw();
        if (framePending) return;
        framePending = true;
        main.post(() -> {
            framePending = false;
            if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
            if (moveListener != null) moveListener.onCameraMove();
            if (idleListener != null && animation == null) idleListener.onCameraIdle();
        });
    }

    private void redraw() {
        if (view != null) view.invalidate();
    }

    // Web Mercator, the world as a unit square: x from longitude, y from latitude (0 at the north edge).
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2), x * 360 - 180);
    }

    double tilePx() {
        return view == null ? 256 : 256 * view.getResources().getDisplayMetrics().density;
    }

    double widthPx() {
        return view == null || view.getWidth() == 0 ? tilePx() : view.getWidth();
    }

    double heightPx() {
        return view == null || view.getHeight() == 0 ? tilePx() : view.getHeight();
    }

    /** The map's view: draws the camera's part of the world and pans it when dragged. */
    static class Surface extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float lastX, lastY;
        private boolean dragging;

        Surface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            map.view = this;
        }

        private double world() {
            return map.tilePx() * Math.pow(2, map.camera.zoom);
        }

        private float screenX(LatLng p) {
            return (float) ((x(p.longitude) - x(map.camera.target.longitude)) * world() + getWidth() / 2.0);
        }

        private float screenY(LatLng p) {
            return (float) ((y(p.latitude) - y(map.camera.target.latitude)) * world() + getHeight() / 2.0);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (!map.loaded && w > 0 && h > 0) {
                map.loaded = true;
                if (map.loadedCallback != null) post(map.loadedCallback::onMapLoaded);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A plain grid on a fixed background takes the place of map tiles; map type, indoor
            // setting and UiSettings never change it.
            canvas.drawColor(0xFFE8E4DC);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(0xFFD0CCC4);
            double tile = map.tilePx(), ox = (-x(map.camera.target.longitude) * world() + getWidth() / 2.0) % tile;
            double oy = (-y(map.camera.target.latitude) * world() + getHeight() / 2.0) % tile;
            for (double gx = ox; gx < getWidth(); gx += tile) canvas.drawLine((float) gx, 0, (float) gx, getHeight(), paint);
            for (double gy = oy; gy < getHeight(); gy += tile) canvas.drawLine(0, (float) gy, getWidth(), (float) gy, paint);
            for (Polygon polygon : map.polygons) {
                Path path = new Path();
                for (LatLng p : polygon.getPoints()) {
                    if (path.isEmpty()) path.moveTo(screenX(p), screenY(p));
                    else path.lineTo(screenX(p), screenY(p));
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getFillColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(10);
                paint.setColor(polygon.getStrokeColor());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFE53935);
            // Markers are always drawn as same-size dots, whatever icon was asked for, unlike the
            // real map.
            for (Marker marker : map.markers) {
                canvas.drawCircle(screenX(marker.getPosition()), screenY(marker.getPosition()), (float) (map.tilePx() / 24), paint);
            }
        }

        /**
         * Only one-finger drags pan the camera here; the real map also zooms, rotates and tilts on
         * gestures.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        dragging = true;
                        map.cancelAnimation();
                        if (map.moveStartedListener != null) map.moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                    }
                    LatLng t = map.camera.target;
                    map.camera = new CameraPosition(latLng(x(t.longitude) - (event.getX() - lastX) / world(),
                            Math.max(0, Math.min(1, y(t.latitude) - (event.getY() - lastY) / world()))), map.camera.zoom);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    if (map.moveListener != null) map.moveListener.onCameraMove();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && map.idleListener != null) map.idleListener.onCameraIdle();
                    dragging = false;
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
