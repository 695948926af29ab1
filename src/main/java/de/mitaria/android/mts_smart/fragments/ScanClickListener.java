/*
 * A stateless click listener shared through one static instance; each click starts a QR scan
 * through ReportFragment.startScan.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class ScanClickListener implements View.OnClickListener {
    static final View.OnClickListener instance = new ScanClickListener();

    private ScanClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.startScan();
    }
}
