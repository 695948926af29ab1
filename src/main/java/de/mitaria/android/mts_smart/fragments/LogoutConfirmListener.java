/*
 * On confirmation, marks pending time stamps as done through TrackerDataHelper and flags a startup
 * sync when sync is enabled. It then goes back through the activity and turns scanning off in the
 * InventoryFragment.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final InventoryFragment fragment;

    LogoutConfirmListener(InventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TrackerDataHelper.markPendingTimeStampsDone();
        if (MainApplication.getInstance().isSyncEnabled())
            MainApplication.getInstance().setStartupSyncPending(true);
        fragment.getActivity().onBackPressed();
        fragment.setScanning(false);
    }
}
