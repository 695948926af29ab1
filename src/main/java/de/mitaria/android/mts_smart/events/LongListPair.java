/*
 * Carries two lists of Long ids together. The getters return the same list objects that were
 * passed in, so changes made through them show in the caller's lists.
 */
package de.mitaria.android.mts_smart.events;

import java.util.ArrayList;

public final class LongListPair
{
    private ArrayList<Long> firstIds;
    private ArrayList<Long> secondIds;

    public LongListPair(ArrayList<Long> firstIds, ArrayList<Long> secondIds)
    {
        this.firstIds = firstIds;
        this.secondIds = secondIds;
    }

    public final ArrayList<Long> getFirstIds()
    {
        return firstIds;
    }

    public final ArrayList<Long> getSecondIds()
    {
        return secondIds;
    }
}
