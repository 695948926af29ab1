package de.mitaria.android.mts_smart.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the asset list of SearchFragment2 as the user types.
 */
final class SearchTextWatcher4 implements TextWatcher {

    final SearchFragment2 fragment;

    SearchTextWatcher4(SearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Saved before filtering so that later location changes re-apply the same text.
        this.fragment.searchQuery = s;
        this.fragment.assetAdapter.getFilter().filter(s);
    }
}
