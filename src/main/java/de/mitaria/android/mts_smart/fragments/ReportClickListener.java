/*
 * Shared, stateless click handler whose one action is MainFragment.openReport(), which posts a
 * navigation event for a new ReportFragment.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class ReportClickListener implements View.OnClickListener {

    static final View.OnClickListener instance = new ReportClickListener();

    private ReportClickListener() { }

    @Override
    public final void onClick(View view) {
        MainFragment.openReport();
    }
}
