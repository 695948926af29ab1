package de.mitaria.android.mts_smart;

import android.content.DialogInterface;

/**
 * Stateless shared INSTANCE; every click calls MainActivity.keepEditing(), ignoring the button.
 */
final class MainClearDialogListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new MainClearDialogListener();

    private MainClearDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity.keepEditing();
    }
}
