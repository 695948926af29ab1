// Stand-in for Google Play services location: SettingsClient. The check succeeds when Android's
// LocationManager has the providers the requests need switched on (high accuracy: gps; otherwise
// gps or network); else it fails with a ResolvableApiException that opens the location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = LocationUpdates.manager(context);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean satisfied = true;
        for (LocationRequest locationRequest : request.getRequests()) {
            int priority = locationRequest.getPriority();
            if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY && !gps) {
                satisfied = false;
            } else if ((priority == LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    || priority == LocationRequest.PRIORITY_LOW_POWER) && !gps && !network) {
                satisfied = false;
            }
        }
        // The task is already complete when it is returned; Play services completes it later, once
        // its service has answered.
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        if (satisfied) {
            source.setResult(new LocationSettingsResponse(gps, network));
        } else {
            // The resolution opens the system location settings screen, where Play services shows
            // its own dialog to switch location on.
            PendingIntent resolution = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            source.setException(new ResolvableApiException(
                    new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "location settings", resolution)));
        }
        return source.getTask();
    }
}
