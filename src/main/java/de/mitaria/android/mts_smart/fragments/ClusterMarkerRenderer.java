/*
 * Draws each single cluster item with the icon, z-index and info-window anchor stored in its
 * ClusterMarker, and leaves cluster bubbles to the library's default rendering.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;

final class ClusterMarkerRenderer extends com.google.maps.android.clustering.view.DefaultClusterRenderer {
    final MapFragment fragment;

    ClusterMarkerRenderer(MapFragment fragment, Context context, com.google.android.gms.maps.GoogleMap map,
                          com.google.maps.android.clustering.ClusterManager clusterManager) {
        super(context, map, clusterManager);

        this.fragment = fragment;
    }

    @Override
    protected void onBeforeClusterItemRendered(com.google.maps.android.clustering.ClusterItem clusterItem, com.google.android.gms.maps.model.MarkerOptions markerOptions) {
        // The cast holds because MapFragment's cluster manager is typed to ClusterMarker and only
        // ever receives those items.
        ClusterMarker item = (ClusterMarker) clusterItem;
        markerOptions.icon(item.getIcon())
                .zIndex(item.getZIndex())
                .infoWindowAnchor(item.infoWindowAnchorU, item.infoWindowAnchorV);
    }
}
