package de.mitaria.android.mts_smart;

import android.support.v4.a.aa;
import android.support.v4.a.at;
import android.support.v4.a.n;

import de.mitaria.android.mts_smart.fragments.IntroPageFragment;

public final class MainPagerAdapter extends at
{
	/**
	 * Bounds both methods. Positions outside 0 to 6 get null instead of a fragment.
	 */
	private static int pageCount = 7;
	
	public MainPagerAdapter(aa fm) 
	{
		super(fm);
	}

	// Seite zur Position
	@Override
	public final n a(int position) 
	{
		if (position >= 0 && position < pageCount)
		{
			return IntroPageFragment.newInstance(position);
		}
		return null;
	}

	// Anzahl der Seiten
	@Override
	public final int a() 
	{
		return pageCount;
	}
}
