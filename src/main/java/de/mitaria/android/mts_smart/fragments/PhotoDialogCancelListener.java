/*
 * Closes the photo-name dialog without creating a document or starting a capture; it serves the
 * dialog's Cancel button.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

final class PhotoDialogCancelListener implements DialogInterface.OnClickListener {
    final DocumentsFragment fragment;

    @Override
    public final void onClick ( final DialogInterface dialog, final int which ) {
        dialog.cancel ( );
    }

    PhotoDialogCancelListener ( DocumentsFragment fragment ) {
        this.fragment = fragment;
    }

}
