/*
 * Positive-button handler of the delete confirmation dialog. It removes the order item at the
 * position that was captured when the dialog was opened.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    private final int position;
    private final OrderItemAdapter adapter;

    DeleteConfirmListener(OrderItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) { adapter.removeAt(position); }

}
