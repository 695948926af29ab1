/*
 * Forwards every click to CategoryFragment.toggleSearchMode with the three views the listener was
 * built with, so the fragment decides how the mode changes. The listener keeps no state of its own
 * and passes the same views on each click.
 */
package de.mitaria.android.mts_smart.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Switches the category screen between the category tree and the search list.
 */
final class SearchToggleClickListener implements View.OnClickListener {
    private final CategoryFragment fragment;
    private final CheckBox searchSwitch;
    private final RecyclerView categoryRecyclerView;
    private final EditText searchText;

    SearchToggleClickListener(CategoryFragment fragment, CheckBox searchSwitch, RecyclerView categoryRecyclerView, EditText searchText) {
        this.fragment = fragment;
        this.searchSwitch = searchSwitch;
        this.categoryRecyclerView = categoryRecyclerView;
        this.searchText = searchText;
    }

    @Override
    public final void onClick(View view) {
        fragment.toggleSearchMode(searchSwitch, categoryRecyclerView, searchText);
    }
}
