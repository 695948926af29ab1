/*
 * Dialog click handler that, whatever button was pressed, calls popFragment on the MainActivity it
 * was built with.
 */
package de.mitaria.android.mts_smart;

import android.content.DialogInterface;

final class MainRetryDialogListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    MainRetryDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.popFragment();
    }
}
