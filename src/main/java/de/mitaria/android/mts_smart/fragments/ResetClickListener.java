/*
 * Positive-button handler for the reset dialog. It only calls setScanning(false) on
 * InventoryFragment and does not act on the dialog itself.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

/**
 * Listener for positive button click (reset)
 */
final class ResetClickListener implements DialogInterface.OnClickListener {
    final InventoryFragment fragment;

    ResetClickListener(InventoryFragment owner) {
        fragment = owner;
    }

    @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            // reset available
            fragment.setScanning(false);
    }
}
