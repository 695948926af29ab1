// Stand-in for Google Play services maps: MapView. Instead of the map renderer of the service
// program it draws the GoogleMap's state itself: a plain background for the map type, polylines,
// markers (their icons, or a default pin) and the open info window. getMapAsync answers on the
// main thread; a tap on a marker is passed to the map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout {
    private static final float PIN_WIDTH_DP = 24f;
    private static final float PIN_HEIGHT_DP = 36f;

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /**
     * Empty here, so nothing is restored from the bundle, whereas Play services' MapView needs
     * this call and restores its state from it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        invalidate();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor(map.getMapType()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : map.getPolylines()) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            float[] previous = null;
            for (LatLng point : polyline.getPoints()) {
                float[] current = map.toScreen(point);
                if (previous != null) {
                    canvas.drawLine(previous[0], previous[1], current[0], current[1], paint);
                }
                previous = current;
            }
        }
        for (Marker marker : byZIndex(map.getMarkers())) {
            RectF box = markerBox(marker);
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, box, null);
            } else {
                drawPin(canvas, box);
            }
        }
        Marker open = map.getInfoWindowMarker();
        if (open != null && open.getTitle() != null) {
            drawInfoWindow(canvas, open);
        }
    }

    private static int backgroundColor(int mapType) {
        switch (mapType) {
            case GoogleMap.MAP_TYPE_NONE:
                return Color.WHITE;
            case GoogleMap.MAP_TYPE_SATELLITE:
            case GoogleMap.MAP_TYPE_HYBRID:
                return Color.rgb(0x3a, 0x4a, 0x3a);
            case GoogleMap.MAP_TYPE_TERRAIN:
                return Color.rgb(0xe8, 0xe4, 0xd8);
            default:
                return Color.rgb(0xf2, 0xef, 0xe9);
        }
    }

    private static List<Marker> byZIndex(List<Marker> markers) {
        List<Marker> sorted = new ArrayList<>(markers);
        Collections.sort(sorted, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return sorted;
    }

    /** Where the marker's image lies: its bottom centre sits on the position. */
    private RectF markerBox(Marker marker) {
        float density = getResources().getDisplayMetrics().density;
        float width = PIN_WIDTH_DP * density;
        float height = PIN_HEIGHT_DP * density;
        if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
            width = marker.getIcon().getBitmap().getWidth();
            height = marker.getIcon().getBitmap().getHeight();
        }
        float[] point = map.toScreen(marker.getPosition());
        // The anchor is always bottom centre and no rotation is applied; Play services honours the
        // marker's own anchor and rotation.
        float left = point[0] - width / 2f;
        float top = point[1] - height;
        return new RectF(left, top, left + width, top + height);
    }

    private void drawPin(Canvas canvas, RectF box) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xea, 0x43, 0x35));
        float radius = box.width() / 2f;
        float cx = box.centerX();
        float cy = box.top + radius;
        canvas.drawCircle(cx, cy, radius, paint);
        Path tip = new Path();
        tip.moveTo(box.left + radius * 0.3f, cy + radius * 0.6f);
        tip.lineTo(box.right - radius * 0.3f, cy + radius * 0.6f);
        tip.lineTo(cx, box.bottom);
        tip.close();
        canvas.drawPath(tip, paint);
        paint.setColor(Color.rgb(0x8b, 0x1a, 0x10));
        canvas.drawCircle(cx, cy, radius / 3f, paint);
    }

    private void drawInfoWindow(Canvas canvas, Marker marker) {
        float density = getResources().getDisplayMetrics().density;
        RectF box = markerBox(marker);
        float anchorX = box.left + box.width() * marker.getInfoWindowAnchorU();
        float anchorY = box.top + box.height() * marker.getInfoWindowAnchorV();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * density);
        float textWidth = paint.measureText(marker.getTitle());
        float pad = 8 * density;
        RectF window = new RectF(anchorX - textWidth / 2 - pad, anchorY - 14 * density - 2 * pad - 6 * density,
                anchorX + textWidth / 2 + pad, anchorY - 6 * density);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(window, 4 * density, 4 * density, paint);
        paint.setColor(Color.BLACK);
        // Only the title is drawn; Play services' default info window also shows the snippet.
        canvas.drawText(marker.getTitle(), window.left + pad, window.bottom - pad - paint.descent(), paint);
    }

    /** The topmost marker whose image holds the point, or null. */
    Marker findMarkerAt(float x, float y) {
        List<Marker> sorted = byZIndex(map.getMarkers());
        for (int i = sorted.size() - 1; i >= 0; i--) {
            if (markerBox(sorted.get(i)).contains(x, y)) {
                return sorted.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap within touch slop does anything: drags and pinches never pan or zoom the
        // camera as they do in Play services, whatever UiSettings holds.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    map.onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
