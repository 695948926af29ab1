package de.mitaria.android.mts_smart;

import android.content.DialogInterface;

/**
 * Stateless shared INSTANCE; every click calls MainActivity.stayInApp(), ignoring the button.
 */
final class MainExitDialogListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new MainExitDialogListener();

    private MainExitDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity.stayInApp();
    }
}
