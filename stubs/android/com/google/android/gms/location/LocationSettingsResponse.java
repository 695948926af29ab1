// Stand-in for Google Play services location: LocationSettingsResponse, the providers' state after
// a successful settings check.
package com.google.android.gms.location;

/**
 * The provider flags sit on the response itself; Play services gives them through
 * getLocationSettingsStates().
 */
public final class LocationSettingsResponse {
    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }
}
