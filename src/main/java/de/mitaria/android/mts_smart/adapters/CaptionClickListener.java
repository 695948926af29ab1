/*
 * One shared, stateless listener for row captions; its onClick does nothing when a caption is
 * tapped.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

final class CaptionClickListener implements View.OnClickListener {

    static final View.OnClickListener INSTANCE = new CaptionClickListener();

    private CaptionClickListener() { }

    @Override
    public final void onClick(final View v) { }
}
