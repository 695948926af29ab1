/*
 * Carries one navigation request through the EventBus to MainActivity.onNavigationEvent, which
 * reads each field. All values are fixed at construction and only read afterwards. The tag names
 * both the added fragment and its back stack entry, and the title is shown at once and kept on the
 * entry for later pops.
 */
package de.mitaria.android.mts_smart.events;

import android.support.v4.app.Fragment;

/**
 * Asks MainActivity to show a fragment under a tag and a title resource. The new fragment is added
 * over the current one, which is hidden (or removed when addToBackStack is false).
 */
public final class NavigationEvent
{
    private final Fragment fragment;
    private final String tag;
    /**
     * A string resource id; 0 is skipped when a pop restores the title.
     */
    private final int titleId;
    // true: the back key returns to the screen shown before
    private final boolean addToBackStack;
    // true: every screen above the home screen is closed first
    private final boolean clearBackStack;
    // true: the change is animated with the open transition
    private final boolean animate;

    /**
     * Three booleans follow each other: for example (true, false, true) means back stack entry, no
     * clearing, animated.
     */
    public NavigationEvent(Fragment fragment, String tag, int titleId, boolean addToBackStack, boolean clearBackStack, boolean animate)
    {
        this.fragment = fragment;
        this.tag = tag;
        this.titleId = titleId;
        this.addToBackStack = addToBackStack;
        this.clearBackStack = clearBackStack;
        this.animate = animate;
    }

    public final Fragment getFragment()
    {
        return fragment;
    }

    public final String getTag()
    {
        return tag;
    }

    public final int getTitleId()
    {
        return titleId;
    }

    public final boolean isAddToBackStack()
    {
        return addToBackStack;
    }

    public final boolean isClearBackStack()
    {
        return clearBackStack;
    }

    public final boolean isAnimate()
    {
        return animate;
    }
}
