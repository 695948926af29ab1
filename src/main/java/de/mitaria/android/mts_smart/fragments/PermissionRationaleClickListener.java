/*
 * Answers the OK button of the location rationale dialog from MapFragment.onMapReady by asking for
 * fine location access again.
 */
package de.mitaria.android.mts_smart.fragments;

import android.Manifest;
import android.content.DialogInterface;

final class PermissionRationaleClickListener implements DialogInterface.OnClickListener {
    private final MapFragment fragment;

    PermissionRationaleClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment ignores an answer with any other code.
        android.support.v4.app.ActivityCompat.requestPermissions(fragment.getActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                MapFragment.REQUEST_CODE_MAP_LOCATION_PERMISSION);
    }

}
