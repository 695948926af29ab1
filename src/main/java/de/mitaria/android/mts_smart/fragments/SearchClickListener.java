/*
 * Shared, stateless short-click handler calling MainFragment.openSearch(); long presses on the
 * search button go to MainFragment's own listener.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

    static final View.OnClickListener instance = new SearchClickListener();

    private SearchClickListener() { }

    @Override
    public final void onClick(View view) {
        MainFragment.openSearch();
    }
}
