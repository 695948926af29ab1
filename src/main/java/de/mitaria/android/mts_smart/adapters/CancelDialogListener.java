/*
 * A single shared dialog-button handler with an empty body. Pressing the button just lets the
 * alert dialog dismiss itself as it normally does.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    static final DialogInterface.OnClickListener INSTANCE = new CancelDialogListener();

    private CancelDialogListener() {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
