/*
 * Tap handler holding one product and its adapter. onClick hands that product to openAppOrStore,
 * which launches the app or opens its store page.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Product;

final class UvvClickListener implements View.OnClickListener {
    private final UvvAdapter adapter;
    private final Product asset;

    UvvClickListener(UvvAdapter adapter, Product asset) {
        this.adapter = adapter;
        this.asset = asset;
    }

    @Override
    public final void onClick(View v) {
        adapter.openAppOrStore(asset);
    }
}
