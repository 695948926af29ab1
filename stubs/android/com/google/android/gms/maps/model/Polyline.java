// Stand-in for Google Play services maps: Polyline, one line the stand-in map keeps and draws.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Marker.Owner owner;
    /**
     * Unlike the library's Polyline, this stub has no setPoints, setColor or setWidth.
     */
    private final List<LatLng> points;
    private final int color;
    private final float width;

    public Polyline(Marker.Owner owner, PolylineOptions options) {
        this.owner = owner;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        owner.remove(this);
    }
}
