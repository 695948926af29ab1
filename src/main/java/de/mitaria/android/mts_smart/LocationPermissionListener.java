/*
 * Dialog click handler that, whichever button was pressed, asks the system for fine location
 * permission on behalf of MainActivity. The answer arrives in that activity's permission callback
 * with request code MainActivity.REQUEST_LOCATION.
 */
package de.mitaria.android.mts_smart;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class LocationPermissionListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, MainActivity.REQUEST_LOCATION);
    }

    LocationPermissionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
