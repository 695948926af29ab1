/*
 * Long-press handler for an order row that asks the adapter to confirm deleting the item at the
 * position captured when the row was bound. It returns confirmDelete's true, so the press counts
 * as handled.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

final class OrderItemLongClickListener implements View.OnLongClickListener {

    private final int position;
    private final OrderItemAdapter adapter;

    OrderItemLongClickListener(OrderItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) { return adapter.confirmDelete(position); }

}
