/*
 * Feeds the intro pager a fixed number of pages, each an IntroPageFragment built for its position.
 */
package de.mitaria.android.mts_smart;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import de.mitaria.android.mts_smart.fragments.IntroPageFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter
{
	/**
	 * Used by getCount and by the range check in getItem; positions 0 to 6 give a page, and any
	 * other position gives null.
	 */
	private static int pageCount = 7;
	
	public MainPagerAdapter(FragmentManager fm) 
	{
		super(fm);
	}

	// Seite zur Position
	@Override
	public final Fragment getItem(int position) 
	{
		if (position >= 0 && position < pageCount)
		{
			return IntroPageFragment.newInstance(position);
		}
		return null;
	}

	// Anzahl der Seiten
	@Override
	public final int getCount() 
	{
		return pageCount;
	}
}
