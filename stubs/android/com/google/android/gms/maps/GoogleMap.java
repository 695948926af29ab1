// Stand-in for Google Play services maps: GoogleMap. It keeps what it is given (map type, camera,
// markers, polylines, listeners, my-location layer) for its MapView to draw, and calls back as a
// map does: camera moves end with OnCameraIdleListener (and an animation's CancelableCallback)
// on the main thread; a tap on a marker goes to OnMarkerClickListener.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final int DEFAULT_ANIMATION_MS = 300;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Marker.Owner owner = new Marker.Owner() {
        @Override
        public void remove(Object shape) {
            markers.remove(shape);
            polylines.remove(shape);
            if (shape == infoWindowMarker) {
                infoWindowMarker = null;
            }
            view.invalidate();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            infoWindowMarker = marker;
            view.invalidate();
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoWindowMarker == marker) {
                infoWindowMarker = null;
                view.invalidate();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }
    };
    private int mapType = MAP_TYPE_NORMAL;
    private float maxZoomPreference = MAX_ZOOM;
    private boolean myLocationEnabled;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private Marker infoWindowMarker;
    private int nextMarkerId;
    private Runnable pendingMoveEnd;
    private CancelableCallback pendingCallback;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoomPreference = maxZoomPreference;
        if (camera.zoom > getMaxZoomLevel()) {
            camera = new CameraPosition(camera.target, getMaxZoomLevel(), camera.tilt, camera.bearing);
            view.invalidate();
        }
    }

    /**
     * A fixed limit of 21, with 2 as the minimum, whatever the map type or place; in Play services
     * the maximum for the current camera varies with them, for example satellite can stop lower.
     */
    public float getMaxZoomLevel() {
        return Math.min(MAX_ZOOM, maxZoomPreference);
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Like the library, the my-location layer needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = view.getContext();
            if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED
                    && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        // The flag is only stored: MapView draws no my-location dot or button, as Play services
        // does.
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, 0, null);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, DEFAULT_ANIMATION_MS, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("durationMs must be positive");
        }
        move(update, durationMs, callback);
    }

    private void move(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        CameraPosition target = update.resolve(this);
        float zoom = Math.max(MIN_ZOOM, Math.min(getMaxZoomLevel(), target.zoom));
        // an unfinished animation is cancelled by the next move
        if (pendingMoveEnd != null) {
            mainHandler.removeCallbacks(pendingMoveEnd);
            pendingMoveEnd = null;
            CancelableCallback cancelled = pendingCallback;
            pendingCallback = null;
            if (cancelled != null) {
                cancelled.onCancel();
            }
        }
        // The camera jumps to the target at once, and only the end callbacks wait out the
        // duration; Play services moves the camera gradually.
        camera = new CameraPosition(target.target, zoom, target.tilt, target.bearing);
        view.invalidate();
        pendingCallback = callback;
        pendingMoveEnd = new Runnable() {
            @Override
            public void run() {
                pendingMoveEnd = null;
                CancelableCallback finished = pendingCallback;
                pendingCallback = null;
                if (finished != null) {
                    finished.onFinish();
                }
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            }
        };
        if (durationMs > 0) {
            mainHandler.postDelayed(pendingMoveEnd, durationMs);
        } else {
            mainHandler.post(pendingMoveEnd);
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(owner, "m" + nextMarkerId++, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(owner, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    // --- for MapView: drawing and taps ---

    List<Marker> getMarkers() {
        return markers;
    }

    List<Polyline> getPolylines() {
        return polylines;
    }

    Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    int getWidth() {
        return view.getWidth();
    }

    int getHeight() {
        return view.getHeight();
    }

    float getDensity() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** Screen position of a point for the current camera, {x, y}. */
    float[] toScreen(LatLng point) {
        // Tilt and bearing are ignored, so the projection is flat and north-up, unlike Play
        // services' rendering.
        double world = Mercator.worldSize(camera.zoom, getDensity());
        double dx = Mercator.x(point.longitude) - Mercator.x(camera.target.longitude);
        if (dx > 0.5) {
            dx -= 1.0;
        } else if (dx < -0.5) {
            dx += 1.0;
        }
        double dy = Mercator.y(point.latitude) - Mercator.y(camera.target.latitude);
        return new float[]{(float) (getWidth() / 2.0 + dx * world), (float) (getHeight() / 2.0 + dy * world)};
    }

    /** A tap at the screen point: the topmost marker hit gets the click; elsewhere the info window closes. */
    void onTap(float x, float y) {
        Marker hit = view.findMarkerAt(x, y);
        if (hit == null) {
            if (infoWindowMarker != null) {
                infoWindowMarker = null;
                view.invalidate();
            }
            return;
        }
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(hit);
        if (!consumed) {
            // the map's own answer: open the info window and centre the marker
            hit.showInfoWindow();
            animateCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
        }
    }
}
