// Stand-in for the Maps utility library's clustering: ClusterItem, one item placed on the map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Unlike the library's ClusterItem, this declares no getSnippet, so markers get only a title.
 */
public interface ClusterItem {
    LatLng getPosition();

    String getTitle();
}
