/*
 * Shared dialog button handler that does nothing, so a button using it, such as the license
 * dialog's OK, only closes the dialog.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    /**
     * Single shared instance; the private constructor stops other instances from being made.
     */
    static final DialogInterface.OnClickListener INSTANCE = new NoOpClickListener();

    //region Constructors

    private NoOpClickListener() {
    }

    //endregion

    //region Public overrides

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    //endregion

}
