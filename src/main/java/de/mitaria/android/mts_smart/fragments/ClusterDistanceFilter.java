/*
 * Forwards each cluster tap from the clustering library to MapFragment.onClusterClick, along with
 * the minimum span fixed at construction, and returns the fragment's answer.
 */
package de.mitaria.android.mts_smart.fragments;

final class ClusterDistanceFilter implements com.google.maps.android.clustering.ClusterManager.OnClusterClickListener {
    private final double minDistance;
    private final MapFragment fragment;

    ClusterDistanceFilter(MapFragment fragment, double minDistance) {
        this.fragment = fragment;
        this.minDistance = minDistance;
    }

    @Override
    public boolean onClusterClick(com.google.maps.android.clustering.Cluster cluster) {
        return fragment.onClusterClick(this.minDistance, cluster);
    }

}
