/*
 * Handles the confirm button of the delete dialog. It removes the order at the position captured
 * when the dialog was built, through OrderListAdapter.removeAt.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.DialogInterface;

final class OrderDeleteConfirmListener implements DialogInterface.OnClickListener {

    OrderDeleteConfirmListener(final OrderListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        adapter.removeAt(position);
    }

    private final OrderListAdapter adapter;
    private final int position;
}
