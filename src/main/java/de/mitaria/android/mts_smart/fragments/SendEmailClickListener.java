/*
 * Passes each click to ReportFragment.sendEmail along with the description field given at
 * construction, so the mail body is read from that field at click time.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;
import android.widget.EditText;

final class SendEmailClickListener implements View.OnClickListener {
    private final ReportFragment report;
    private final EditText descriptionField;

    SendEmailClickListener(ReportFragment report, EditText descriptionField) {
        this.report = report;
        this.descriptionField = descriptionField;
    }

    @Override
    public final void onClick(View view) {
        report.sendEmail(descriptionField);
    }
}
