/*
 * Receives location batches and shows the best GPS accuracy found in each batch. It writes that
 * value to InventoryFragment's bestAccuracy field and accuracyText view, and logs every
 * improvement.
 */
package de.mitaria.android.mts_smart.fragments;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;

import java.util.List;
import java.util.Locale;

/**
 * callback for retrieving the current GPS accuracy for more precise location capturing
 */
final class LocationUpdateCallback extends com.google.android.gms.location.LocationCallback {
    final InventoryFragment fragment;

    LocationUpdateCallback(InventoryFragment owner) {
        super();
        fragment = owner;
    }

    @Override
        public final void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            List<Location> locations = locationResult.getLocations();
            // Resetting on every result makes bestAccuracy describe only this batch. An empty
            // batch, or one made only of nulls, leaves it at Float.MAX_VALUE and the text
            // unchanged.
            fragment.bestAccuracy = Float.MAX_VALUE;
            for (Location location: locations) {
                if (location != null) {
                    float currentAccuracy = location.getAccuracy();
                    // Only improvements update the text. For accuracies 8, 5 and 6 the text goes
                    // to 8,00 m, then 5,00 m, and stays there.
                    if (currentAccuracy < fragment.bestAccuracy) {
                        fragment.bestAccuracy = currentAccuracy;
                        // display the accuracy
                        if (fragment.accuracyText != null) {
                            // The German locale uses a comma as decimal separator, so 3.456f is
                            // shown as "3,46 m".
                            String message = String.format(Locale.GERMANY, "%.2f", fragment.bestAccuracy) + " m";
                            fragment.accuracyText.setText(message);
                        }
                        Log.d(InventoryFragment.TAG, "Accuracy: " + Float.toString(fragment.bestAccuracy));
                    }
                }
            }
    }
}
