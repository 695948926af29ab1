// Stand-in for Google Play services location: LocationCallback, receives fixes from a
// FusedLocationProviderClient.
package com.google.android.gms.location;

/**
 * Has only onLocationResult; the library's class also has onLocationAvailability.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
