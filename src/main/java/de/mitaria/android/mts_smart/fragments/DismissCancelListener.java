package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

/**
 * System Listener for cancel (e.g. orientation change, navigation change)
 */
final class DismissCancelListener implements DialogInterface.OnCancelListener {
    final InventoryFragment fragment;

    DismissCancelListener(InventoryFragment owner) {
        fragment = owner;
    }

    /**
     * Cancelling takes no action here. Unlike ResetCancelListener, the scanning flag is left as it
     * is.
     */
    @Override
        public final void onCancel(DialogInterface dialogInterface) {
            // user cancelled recording
        }
}
