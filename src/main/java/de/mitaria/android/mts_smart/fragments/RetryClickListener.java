/*
 * On each click, asks the InventoryFragment to show the asset scan result again.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private final InventoryFragment fragment;

    RetryClickListener(InventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showAssetScanResult();
    }
}
