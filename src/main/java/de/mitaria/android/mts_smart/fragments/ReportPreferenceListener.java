/*
 * Forwards every shared-preference change, with its key, to ReportFragment.onPreferenceChanged.
 * The fragment registers this listener in onResume and unregisters it in onPause.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.SharedPreferences;

final class ReportPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final ReportFragment report;

    ReportPreferenceListener(ReportFragment report) {
        this.report = report;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        report.onPreferenceChanged(key);
    }
}
