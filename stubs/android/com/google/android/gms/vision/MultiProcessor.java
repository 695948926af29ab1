// Stand-in for Google Play services vision: MultiProcessor. One Tracker per item id, made by the
// factory when the id first shows; onUpdate while it is seen, onMissing while it is not, onDone
// once it has been missing for more than maxGapFrames frames (3 unless set).
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultiProcessor<T> implements Detector.Processor<T> {

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final MultiProcessor<T> processor = new MultiProcessor<>();

        public Builder(Factory<T> factory) {
            if (factory == null) {
                throw new IllegalArgumentException("No factory supplied.");
            }
            processor.factory = factory;
        }

        public Builder<T> setMaxGapFrames(int maxGapFrames) {
            if (maxGapFrames < 0) {
                throw new IllegalArgumentException("Invalid max gap: " + maxGapFrames);
            }
            processor.maxGapFrames = maxGapFrames;
            return this;
        }

        public MultiProcessor<T> build() {
            return processor;
        }
    }

    private static final class Entry<T> {
        final Tracker<T> tracker;
        int gap;

        Entry(Tracker<T> tracker) {
            this.tracker = tracker;
        }
    }

    private Factory<T> factory;
    private int maxGapFrames = 3;
    private final Map<Integer, Entry<T>> trackers = new LinkedHashMap<>();

    private MultiProcessor() {
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            if (!trackers.containsKey(id)) {
                Tracker<T> tracker = factory.create(item);
                if (tracker == null) {
                    continue;
                }
                tracker.onNewItem(id, item);
                trackers.put(id, new Entry<>(tracker));
            }
        }
        List<Integer> done = new ArrayList<>();
        for (Map.Entry<Integer, Entry<T>> e : trackers.entrySet()) {
            Entry<T> entry = e.getValue();
            T item = items.get(e.getKey());
            if (item != null) {
                entry.gap = 0;
                entry.tracker.onUpdate(detections, item);
            } else if (++entry.gap > maxGapFrames) {
                entry.tracker.onDone();
                done.add(e.getKey());
            } else {
                entry.tracker.onMissing(detections);
            }
        }
        for (Integer id : done) {
            trackers.remove(id);
        }
    }

    @Override
    public void release() {
        for (Entry<T> entry : trackers.values()) {
            entry.tracker.onDone();
        }
        trackers.clear();
    }
}
