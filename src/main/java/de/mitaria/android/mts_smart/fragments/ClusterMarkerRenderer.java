package de.mitaria.android.mts_smart.fragments;

import android.content.Context;

final class ClusterMarkerRenderer extends com.google.maps.android.a.b.b_2 {
    final MapFragment fragment;

    ClusterMarkerRenderer(MapFragment fragment, Context context, com.google.android.gms.maps.c_2 map,
                          com.google.maps.android.a.c_2 clusterManager) {
        super(context, map, clusterManager);

        this.fragment = fragment;
    }

    @Override
    protected void a(com.google.maps.android.a.b_2 clusterItem, com.google.android.gms.maps.model.h markerOptions) {
        // The cast assumes every item in this manager is a ClusterMarker. Icon, z-index and anchor
        // then come from that item.
        ClusterMarker item = (ClusterMarker) clusterItem;
        markerOptions.a(item.getIcon())
                .a(item.getZIndex())
                .a(item.infoWindowAnchorU, item.infoWindowAnchorV);
    }
}
