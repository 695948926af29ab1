/*
 * Shared, stateless click handler whose one action is MainFragment.openInventory(), which posts a
 * navigation event for a new InventoryFragment.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class InventoryClickListener implements View.OnClickListener {

    static final View.OnClickListener instance = new InventoryClickListener();

    private InventoryClickListener() { }

    @Override
    public final void onClick(View view) {
        MainFragment.openInventory();
    }
}
