/*
 * Holds one map item for the clustering library. It carries the position and title that the
 * ClusterItem contract needs, plus an icon, asset id, z-index and info-window anchor that
 * ClusterMarkerRenderer copies onto each marker.
 */
package de.mitaria.android.mts_smart.fragments;

import com.google.android.gms.maps.model.LatLng;

final class ClusterMarker implements com.google.maps.android.clustering.ClusterItem {
    private LatLng position;
    private String title;
    private com.google.android.gms.maps.model.BitmapDescriptor icon;
    /**
     * Null means no asset is linked, and MapFragment then shows the info window on tap instead of
     * opening an asset screen.
     */
    private Long assetId;
    private float zIndex = 0;

    /**
     * Anchor fractions of the icon size: MapFragment always passes (0.5, 1), the bottom middle of
     * the icon.
     */
    float infoWindowAnchorU = 0;
    float infoWindowAnchorV = 0;

    ClusterMarker(String title, com.google.android.gms.maps.model.BitmapDescriptor icon, LatLng position, Long assetId, float zIndex, float infoWindowAnchorU, float infoWindowAnchorV) {
        this.title = title;
        this.position = position;
        this.icon = icon;
        this.assetId = assetId;
        this.zIndex = zIndex;

        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
    }

    ClusterMarker(String title, LatLng position, Long assetId, float zIndex, float infoWindowAnchorU, float infoWindowAnchorV) {
        this.title = title;
        this.position = position;
        // MapFragment uses this constructor only when neither a type icon nor the unknown-marker
        // icon could be decoded.
        this.icon = null;
        this.assetId = assetId;
        this.zIndex = zIndex;

        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public com.google.android.gms.maps.model.BitmapDescriptor getIcon() {
        return icon;
    }

    final float getZIndex() {
        return zIndex;
    }

    public Long getAssetId() {
        return assetId;
    }

}
