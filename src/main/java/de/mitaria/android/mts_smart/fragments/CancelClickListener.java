/*
 * Handles the negative button of InventoryFragment dialogs by cancelling the dialog. Cancelling,
 * unlike dismissing, also fires any OnCancelListener registered on the dialog.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

/**
 * Listener for negative button click
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    final InventoryFragment fragment;

    CancelClickListener(InventoryFragment owner) {
        fragment = owner;
    }

    @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            // user cancelled recording
            dialogInterface.cancel();
        }
}
