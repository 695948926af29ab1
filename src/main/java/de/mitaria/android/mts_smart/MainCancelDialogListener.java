package de.mitaria.android.mts_smart;

import android.content.DialogInterface;

/**
 * Dialog handler that calls cancel() on the owning MainActivity's dialog, whichever button was
 * pressed.
 */
final class MainCancelDialogListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.getDialog().cancel();
    }

    MainCancelDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
