// Stand-in internals for Google Play services location: the fused provider's work, handed on to
// Android's LocationManager. Last location = the newest fix any provider knows; updates come from
// every enabled provider but the passive one.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class LocationUpdates {
    /** Registered requests by the caller's listener or callback, so a later client can remove them. */
    private static final Map<Object, android.location.LocationListener> REGISTERED = new IdentityHashMap<>();

    private LocationUpdates() {
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Takes the newest fix known to any enabled provider, with ties going to the more accurate
     * one; Play services returns its own fused fix.
     */
    static Location lastLocation(Context context) {
        LocationManager manager = manager(context);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            if (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos()
                    || (location.getElapsedRealtimeNanos() == best.getElapsedRealtimeNanos()
                    && location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        return best;
    }

    static void request(Context context, LocationRequest request, Object key,
                        android.location.LocationListener listener, Looper looper) {
        LocationManager manager = manager(context);
        remove(context, key);
        List<String> providers = manager.getProviders(true);
        // Every enabled provider but the passive one is asked, whatever the priority, with the
        // fastest interval as the minimum time; Play services chooses its sources by priority.
        for (String provider : providers) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            if (request.getPriority() == LocationRequest.PRIORITY_NO_POWER) {
                continue;
            }
            manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener,
                    looper != null ? looper : Looper.getMainLooper());
        }
        if (request.getPriority() == LocationRequest.PRIORITY_NO_POWER) {
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, request.getFastestInterval(), 0f,
                    listener, looper != null ? looper : Looper.getMainLooper());
        }
        synchronized (REGISTERED) {
            REGISTERED.put(key, listener);
        }
    }

    static void remove(Context context, Object key) {
        android.location.LocationListener listener;
        synchronized (REGISTERED) {
            listener = REGISTERED.remove(key);
        }
        if (listener != null) {
            manager(context).removeUpdates(listener);
        }
    }
}
