/*
 * Builds the introduction screen. The layout's pager gets a MainPagerAdapter on the support
 * fragment manager, and the start button gets an IntroStartClickListener that holds this activity;
 * whatever a click does is decided in that listener.
 */
package de.mitaria.android.mts_smart;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import de.mitaria.android.mts_smart.demo.R;

/**
 * Introduction: seven pages to swipe through (MainPagerAdapter) and a start button. Started
 * without the extra "IntroStart" (first start) the button opens MainActivity; started from the
 * menu with "IntroStart" false it only closes the introduction.
 */
public class IntroActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);

		ViewPager pager = (ViewPager) findViewById(R.id.intro_pager);
		// The pager's pages are fragments, so the adapter needs the activity's fragment manager.
		pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

		Button startButton = (Button) findViewById(R.id.intro_start);
		// The listener keeps this activity so it can start or close screens from it.
		startButton.setOnClickListener(new IntroStartClickListener(this));
	}
}
