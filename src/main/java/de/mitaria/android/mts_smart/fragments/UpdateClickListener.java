/*
 * On a click of the update button, hands CategoryFragment.submitSelection the tree's root node
 * list that was captured when the view was built.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

import java.util.List;

final class UpdateClickListener implements View.OnClickListener
{
	private final CategoryFragment fragment;
	private final List items;



	@Override
	public final void onClick(View view)
	{
		this.fragment.submitSelection(this.items);
	}



	UpdateClickListener(CategoryFragment fragment, List items)
	{
		this.fragment = fragment;
		this.items = items;
	}
}
