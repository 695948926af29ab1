/*
 * Handles the OK button of the location permission rationale dialog that MapSearchFragment shows.
 * It asks for fine location through the owner's activity with request code 99, the code the
 * fragment's result handler matches.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    private final MapSearchFragment owner;

    PermissionRequestClickListener(MapSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        android.support.v4.app.ActivityCompat
                .requestPermissions(owner.getActivity(),
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
    }
}
