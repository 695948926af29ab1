/*
 * Binds a click on one asset row to AssetSearchAdapter.onAssetClick. It carries the asset and its
 * CaptionHolder, so the adapter can either report the asset's remote id or open the asset screen.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Product;

final class AssetItemClickListener implements View.OnClickListener {

    AssetItemClickListener(final AssetSearchAdapter adapter, final Product asset, final CaptionHolder holder) {
        this.adapter = adapter;
        this.asset = asset;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        adapter.onAssetClick(asset, holder);
    }

    private final AssetSearchAdapter adapter;
    private final Product asset;
    private final CaptionHolder holder;
}
