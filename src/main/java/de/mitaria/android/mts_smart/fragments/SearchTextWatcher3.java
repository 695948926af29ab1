/*
 * Forwards every edit of the category search field to the search adapter's filter and stores the
 * text in the fragment's searchQuery, where onCreateView reapplies it to a rebuilt view. Only
 * onTextChanged acts; the other two callbacks are empty.
 */
package de.mitaria.android.mts_smart.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import de.mitaria.android.mts_smart.adapters.CategoryAdapter;

final class SearchTextWatcher3 implements TextWatcher
{
	final CategoryFragment fragment;
	final CategoryAdapter adapter;



	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count)
	{
		this.fragment.searchQuery = text;
		this.adapter.getFilter().filter(text);
	}



	SearchTextWatcher3(CategoryFragment categoryFragment, CategoryAdapter adapter)
	{
		this.fragment = categoryFragment;
		this.adapter = adapter;
	}



	@Override
	public final void afterTextChanged(Editable text) {}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
