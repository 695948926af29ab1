// Stand-in internals for Google Play services maps: the Web Mercator projection of the stand-in
// map (a world 256 dp wide at zoom 0, doubling per zoom level).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class Mercator {
    static final double MAX_LATITUDE = 85.05112878;

    private Mercator() {
    }

    /** 0 at 180° west, 1 at 180° east. */
    static double x(double longitude) {
        return longitude / 360.0 + 0.5;
    }

    /** 0 at the northern edge, 1 at the southern edge. */
    static double y(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng toLatLng(double x, double y) {
        double lng = (x - 0.5) * 360.0;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }
}
