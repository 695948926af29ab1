// Stand-in for Google Play services maps: CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Target() {
            @Override
            public CameraPosition resolve(GoogleMap map) {
                return new CameraPosition(latLng, zoom, 0, 0);
            }
        });
    }

    /**
     * Package-private here but public in Play services, so only code in this package can call it.
     */
    static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Target() {
            @Override
            public CameraPosition resolve(GoogleMap map) {
                return new CameraPosition(latLng, map.getCameraPosition().zoom, 0, 0);
            }
        });
    }

    /** The largest zoom that shows the bounds inside the map, less the padding on every side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Target() {
            @Override
            public CameraPosition resolve(GoogleMap map) {
                int width = map.getWidth();
                int height = map.getHeight();
                if (width == 0 || height == 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                            + "Most likely, layout has not yet occured for the map view.");
                }
                double west = Mercator.x(bounds.southwest.longitude);
                double east = Mercator.x(bounds.northeast.longitude);
                double spanX = east - west;
                if (spanX < 0) {
                    spanX += 1.0;
                }
                double north = Mercator.y(bounds.northeast.latitude);
                double south = Mercator.y(bounds.southwest.latitude);
                double spanY = south - north;
                double usableWidth = Math.max(1, width - 2 * padding);
                double usableHeight = Math.max(1, height - 2 * padding);
                float density = map.getDensity();
                double zoom = GoogleMap.MAX_ZOOM;
                if (spanX > 0) {
                    zoom = Math.min(zoom, log2(usableWidth / (256.0 * density * spanX)));
                }
                if (spanY > 0) {
                    zoom = Math.min(zoom, log2(usableHeight / (256.0 * density * spanY)));
                }
                double centerX = west + spanX / 2;
                if (centerX > 1.0) {
                    centerX -= 1.0;
                }
                LatLng center = Mercator.toLatLng(centerX, (north + south) / 2);
                return new CameraPosition(center, (float) zoom, 0, 0);
            }
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
