/*
 * Closes the category screen by popping the top entry off the hosting activity's back stack,
 * without posting any selection.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class CancelClickListener3 implements View.OnClickListener
{
	private final CategoryFragment fragment;



	@Override
	public final void onClick(View view)
	{
		this.fragment.getActivity().getSupportFragmentManager().popBackStack();
	}



	CancelClickListener3(CategoryFragment fragment)
	{
		this.fragment = fragment;
	}
}
