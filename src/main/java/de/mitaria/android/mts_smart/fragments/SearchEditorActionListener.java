/*
 * Handles the soft keyboard's search action on the search field by clearing its focus and hiding
 * the keyboard; the filtering itself already happens as the text changes, through the fragment's
 * text watcher.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final SearchFragment fragment;
    private final EditText searchField;

    //region Constructor

    SearchEditorActionListener(SearchFragment fragment, EditText searchField) {
        this.fragment = fragment;
        this.searchField = searchField;
    }

    //endregion

    //region Public overrides

    /**
     * Detect "search" button press in soft keyboard
     **/
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the search action is consumed by returning true; any other action returns false so
        // the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            searchField.clearFocus();
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The system may return no input method service, in which case the keyboard is left as
            // it is.
            if (imm != null)
                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

            return true;
        } else {
            return false;
        }

    }

    //endregion

}
