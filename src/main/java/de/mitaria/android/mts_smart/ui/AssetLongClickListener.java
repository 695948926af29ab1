/*
 * Returns false for every long click, so the event is not consumed.
 */
package de.mitaria.android.mts_smart.ui;

import android.view.View;

final class AssetLongClickListener implements View.OnLongClickListener
{
    final AssetAdapter adapter;

    AssetLongClickListener(AssetAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final boolean onLongClick(View view)
    {
        return false;
    }
}
