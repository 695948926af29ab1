/*
 * One shared instance handles taps on scan result captions, and its empty onClick makes those taps
 * do nothing.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

final class ScanCaptionClickListener implements View.OnClickListener {

    static final View.OnClickListener INSTANCE = new ScanCaptionClickListener();

    private ScanCaptionClickListener() {
    }

    @Override
    public final void onClick(final View v) {
    }
}
