/*
 * Forwards each click to ReportFragment.takePicture, which starts the camera capture for the
 * report photo.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class TakePictureClickListener implements View.OnClickListener {
    private final ReportFragment report;

    TakePictureClickListener(ReportFragment report) {
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        report.takePicture();
    }
}
