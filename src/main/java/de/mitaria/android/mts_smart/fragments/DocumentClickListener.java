/*
 * Shared, stateless click handler whose one action is MainFragment.openDocumentCentral(), which
 * posts a navigation event for a new DocumentCentralFragment.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class DocumentClickListener implements View.OnClickListener {

    static final View.OnClickListener instance = new DocumentClickListener();

    private DocumentClickListener() {}

    @Override
    public final void onClick(View view) {
        MainFragment.openDocumentCentral();
    }
}
