/*
 * Filters the asset list as the user types. On every text change it stores the current query on
 * InventoryFragment and passes it to the adapter's filter, which runs asynchronously.
 */
package de.mitaria.android.mts_smart.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import de.mitaria.android.mts_smart.adapters.AssetSearchAdapter;

final class SearchTextWatcher implements TextWatcher {
    final InventoryFragment fragment;
    final AssetSearchAdapter adapter;

    SearchTextWatcher(InventoryFragment owner, AssetSearchAdapter adapter) {
        fragment = owner;
        this.adapter = adapter;
    }

    @Override
        public final void afterTextChanged(Editable editable) {

        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The query is stored before filtering starts, so the fragment holds the latest text
            // even while the asynchronous filter is still running.
            fragment.searchQuery = charSequence;
            adapter.getFilter().filter(charSequence);
    }
}
