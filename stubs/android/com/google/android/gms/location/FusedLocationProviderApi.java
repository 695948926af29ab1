// Stand-in for Google Play services location: FusedLocationProviderApi (LocationServices.FusedLocationApi),
// used through a connected GoogleApiClient; handed on to Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    private static void checkClient(GoogleApiClient client) {
        if (client == null) {
            throw new IllegalArgumentException("GoogleApiClient parameter is required.");
        }
        if (!client.hasApi(LocationServices.API)) {
            throw new IllegalStateException("GoogleApiClient is not configured to use the LocationServices.API Api.");
        }
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    public Location getLastLocation(GoogleApiClient client) {
        checkClient(client);
        return LocationUpdates.lastLocation(client.getContext());
    }

    /**
     * Returns nothing, where the library's requestLocationUpdates returns a PendingResult<Status>;
     * removeLocationUpdates below differs the same way.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        checkClient(client);
        LocationUpdates.request(client.getContext(), request, listener, new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.myLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        checkClient(client);
        LocationUpdates.remove(client.getContext(), listener);
    }
}
