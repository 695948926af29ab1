/*
 * Click handler bound to one product and its adapter when a row is bound. A tap hands that product
 * to the adapter's showAsset.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Product;

final class AssetClickListener implements View.OnClickListener {

        private final AssetAdapter adapter;
        private final Product asset;

        AssetClickListener(AssetAdapter adapter, Product asset) {
            this.adapter = adapter;
            this.asset = asset;
        }

        @Override
        public final void onClick(View v) {
            adapter.showAsset(asset);
        }
    }
