/*
 * Handles the search key of the category search field's soft keyboard by clearing the field's
 * focus, hiding the keyboard and reporting the action as consumed. Any other editor action returns
 * false, so the platform's default handling still applies.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

final class CategoryEditorActionListener implements TextView.OnEditorActionListener
{
	private final CategoryFragment fragment;
	private final EditText searchField;



	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		// Hide the keyboard when the search action is triggered
		if (actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			this.searchField.clearFocus();
			final InputMethodManager imm = (InputMethodManager)this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The service lookup may yield null, in which case only the focus is cleared.
			if (imm != null)
				imm.hideSoftInputFromWindow(this.searchField.getWindowToken(), 0);
			return true;
		}
		return false;
	}



	CategoryEditorActionListener(CategoryFragment categoryFragment, EditText searchField)
	{
		this.fragment = categoryFragment;
		this.searchField = searchField;
	}
}
