/*
 * Shared, stateless listener for the buttons of scan result rows; its onClick body is empty, so
 * taps do nothing.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

final class ScanButtonClickListener implements View.OnClickListener {

    static final View.OnClickListener INSTANCE = new ScanButtonClickListener();

    private ScanButtonClickListener() {
    }

    @Override
    public final void onClick(final View v) {
    }
}
