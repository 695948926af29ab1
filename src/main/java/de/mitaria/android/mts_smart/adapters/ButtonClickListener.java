/*
 * A shared, stateless click handler with an empty body, so clicks on row buttons do nothing.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {

    static final View.OnClickListener INSTANCE = new ButtonClickListener();

    private ButtonClickListener() { }

    @Override
    public final void onClick(final View v) { }
}
