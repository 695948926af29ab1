/*
 * Confirms leaving the inventory screen. It handles pending time stamps through TrackerDataHelper,
 * triggers the activity's back navigation and then turns scanning off on the fragment.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;

/**
 * Listener for positive button click
 */
final class BackPressClickListener implements DialogInterface.OnClickListener {
    final InventoryFragment fragment;

    BackPressClickListener(InventoryFragment owner) {
        fragment = owner;
    }

    @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            TrackerDataHelper.processPendingTimeStamps();
            fragment.getActivity().onBackPressed();
            fragment.setScanning(false);
        }
}
