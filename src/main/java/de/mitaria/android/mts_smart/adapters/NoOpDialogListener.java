/*
 * A single shared dialog-button listener whose handler does nothing; pressing the button just lets
 * the dialog close.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

    static final DialogInterface.OnClickListener INSTANCE = new NoOpDialogListener();

    private NoOpDialogListener() { }

    @Override
    public void onClick(final DialogInterface dialog, final int which) { }

}
