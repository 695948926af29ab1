/*
 * Shared, stateless click handler whose one action is MainFragment.openDispo(), which posts a
 * navigation event for a new OrdersFragment.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class DispoClickListener implements View.OnClickListener {

    static final View.OnClickListener instance = new DispoClickListener();

    private DispoClickListener() {}

    @Override
    public final void onClick(View view) {
        MainFragment.openDispo();
    }
}
