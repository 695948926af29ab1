package de.mitaria.android.mts_smart.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the asset list as the user types.
 */
final class SearchTextWatcher2 implements TextWatcher {

    final SearchFragment fragment;
    // SearchFragment2 keeps its text and adapter under its own names
    private final SearchFragment2 fragment2;

    //region Constructor

    SearchTextWatcher2(SearchFragment fragment) {
        this.fragment = fragment;
        this.fragment2 = null;
    }

    SearchTextWatcher2(SearchFragment2 fragment2) {
        this.fragment = null;
        this.fragment2 = fragment2;
    }

    //endregion

    //region Public overrides

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The search field has been filled with a value
     **/
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        if (fragment2 != null) {
            fragment2.searchQuery = s;
            fragment2.assetAdapter.getFilter().filter(s);
            return;
        }
        // Saved before filtering so that later location changes re-apply the same text.
        this.fragment.searchText = s;
        this.fragment.adapter.getFilter().filter(s);

    }

    //endregion

}
