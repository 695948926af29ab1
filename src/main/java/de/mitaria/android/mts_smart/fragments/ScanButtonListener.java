package de.mitaria.android.mts_smart.fragments;

import android.view.View;

/**
 * Holds no state, so one shared instance serves every scan button.
 */
final class ScanButtonListener implements View.OnClickListener {

    static final View.OnClickListener INSTANCE = new ScanButtonListener();

    //region Constructors

    private ScanButtonListener() {
    }

    //endregion

    //region Public overrides

    @Override
    public final void onClick(View v) {

        //start QR scan
        SearchFragment.openScanQr();

    }

    //endregion

}
