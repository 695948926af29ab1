/*
 * Shared, stateless click handler whose one action is MainFragment.openMap(), which posts a
 * navigation event for a new MapFragment.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class MapClickListener implements View.OnClickListener {

    static final View.OnClickListener instance = new MapClickListener();

    private MapClickListener() { }

    @Override
    public final void onClick(View view) {
        MainFragment.openMap();
    }
}
