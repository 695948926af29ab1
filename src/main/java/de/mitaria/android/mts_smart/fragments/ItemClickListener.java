package de.mitaria.android.mts_smart.fragments;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Product;

// listener for clicks on the cards in assets fragment
final class ItemClickListener implements View.OnClickListener {
    /**
     * The product is fixed at construction, and each click opens the map for it.
     */
    private final Product item;

    ItemClickListener(Product product) {
        item = product;
    }

    @Override
        public final void onClick(View view) {
            AssetFragment.openMap(item);
        }
}
