/*
 * Forwards every shared preference change to the application by passing only the changed key to
 * onPreferenceChanged.
 */
package de.mitaria.android.mts_smart;

import android.content.SharedPreferences;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final MainApplication app;

    PreferenceChangeListener(MainApplication app) { this.app = app; }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) { app.onPreferenceChanged(key); }

}
