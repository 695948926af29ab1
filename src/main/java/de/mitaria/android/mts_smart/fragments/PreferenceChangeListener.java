/*
 * Passes every shared preference change key to MapSearchFragment.onPreferenceKeyChanged, which
 * acts only on the map type. The fragment registers it in onResume and removes it in onPause.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.SharedPreferences;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final MapSearchFragment owner;

    PreferenceChangeListener(MapSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        owner.onPreferenceKeyChanged(key);
    }
}
