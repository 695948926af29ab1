// Stand-in for the Maps utility library's clustering: NonHierarchicalDistanceBasedAlgorithm.
// Items are projected onto a Mercator square; each item not yet taken starts a cluster of the
// items within 100 dp of it at the given zoom, and an item lying in several such squares joins the
// cluster whose centre is nearest.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> {
    public static final int MAX_DISTANCE_AT_ZOOM = 100;

    private final List<T> items = new ArrayList<>();

    public void addItem(T item) {
        synchronized (items) {
            items.add(item);
        }
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    public Collection<T> getItems() {
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }

    public Set<? extends Cluster<T>> getClusters(double zoom) {
        int discreteZoom = (int) zoom;
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, discreteZoom) / 256;
        List<T> all = new ArrayList<>(getItems());
        int count = all.size();
        double[] xs = new double[count];
        double[] ys = new double[count];
        for (int i = 0; i < count; i++) {
            LatLng position = all.get(i).getPosition();
            xs[i] = position.longitude / 360.0 + 0.5;
            double sin = Math.sin(Math.toRadians(position.latitude));
            ys[i] = 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI) + 0.5;
        }
        Set<Integer> visited = new HashSet<>();
        Set<Cluster<T>> results = new LinkedHashSet<>();
        Map<Integer, Double> distanceToCluster = new HashMap<>();
        Map<Integer, StaticCluster<T>> itemToCluster = new HashMap<>();
        for (int c = 0; c < count; c++) {
            if (visited.contains(c)) {
                continue;
            }
            List<Integer> near = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Finds neighbours by scanning every item rather than querying a quadtree as the
                // library does, so one call costs time quadratic in the item count.
                if (Math.abs(xs[i] - xs[c]) <= span / 2 && Math.abs(ys[i] - ys[c]) <= span / 2) {
                    near.add(i);
                }
            }
            // Lone items get a StaticCluster here too, whereas the library returns the item's own
            // cluster object; both sit at the item's position.
            StaticCluster<T> cluster = new StaticCluster<>(all.get(c).getPosition());
            results.add(cluster);
            if (near.size() == 1) {
                cluster.add(all.get(c));
                visited.add(c);
                distanceToCluster.put(c, 0d);
                itemToCluster.put(c, cluster);
                continue;
            }
            for (int i : near) {
                double dx = xs[i] - xs[c];
                double dy = ys[i] - ys[c];
                double distance = dx * dx + dy * dy;
                Double existing = distanceToCluster.get(i);
                if (existing != null) {
                    if (existing < distance) {
                        continue;
                    }
                    itemToCluster.get(i).remove(all.get(i));
                }
                distanceToCluster.put(i, distance);
                cluster.add(all.get(i));
                itemToCluster.put(i, cluster);
            }
            visited.addAll(near);
        }
        return results;
    }
}
