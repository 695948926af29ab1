package de.mitaria.android.mts_smart;

import android.content.DialogInterface;

/**
 * Stateless shared INSTANCE; every click calls MainActivity.stayLoggedIn(), whatever the button index.
 */
final class MainLogoutDialogListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new MainLogoutDialogListener();

    private MainLogoutDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity.stayLoggedIn();
    }
}
