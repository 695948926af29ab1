// Stand-in for Google Play services maps: PolylineOptions (black, 10 px wide, as the library's
// defaults).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * The colour is always black and the width always 10, because there is no color(int) or
     * width(float) setter as in the library.
     */
    public int getColor() {
        return 0xff000000;
    }

    public float getWidth() {
        return 10f;
    }
}
