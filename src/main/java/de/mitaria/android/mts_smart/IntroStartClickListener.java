/*
 * Handles the intro screen's start click. It opens MainActivity unless the intent that started
 * IntroActivity carries IntroStart set to false, and in either case it then finishes the intro
 * activity.
 */
package de.mitaria.android.mts_smart;

import android.content.Intent;
import android.view.View;

final class IntroStartClickListener implements View.OnClickListener
{
	private final IntroActivity activity;

	IntroStartClickListener(IntroActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent startIntent = activity.getIntent();
		boolean openMain = true;

		if (startIntent != null)
		{
			// A missing extra counts as true, so a plain launch of the intro still leads on to the
			// main screen.
			openMain = startIntent.getBooleanExtra("IntroStart", true);
		}

		if (openMain)
		{
			Intent intent = new Intent();
			intent.setClass(activity.getApplicationContext(), MainActivity.class);
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
