/*
 * Relays each changed preference key to MapFragment.onPreferenceChanged, which acts only on the
 * map type; the fragment registers it in onResume and removes it in onPause.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.SharedPreferences;

final class MapPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final MapFragment fragment;

    MapPreferenceListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        fragment.onPreferenceChanged(key);
    }

}
