package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

/**
 * System listener for cancel (e.g. orientation change, navigation change)
 */
final class ResetCancelListener implements DialogInterface.OnCancelListener {
    final InventoryFragment fragment;

    ResetCancelListener(InventoryFragment owner) {
        fragment = owner;
    }

    /**
     * Mirrors ResetClickListener, so a system cancel also clears the scanning flag instead of
     * leaving it set.
     */
    @Override
        public final void onCancel(DialogInterface dialogInterface) {
            // reset available
            fragment.setScanning(false);
    }
}
