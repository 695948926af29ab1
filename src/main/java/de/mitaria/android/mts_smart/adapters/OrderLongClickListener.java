/*
 * Turns a long press on an order row into OrderListAdapter.confirmDelete for the position captured
 * at bind time. It returns that method's result, so the press counts as handled.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

final class OrderLongClickListener implements View.OnLongClickListener {

    OrderLongClickListener(final OrderListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(final View v) {
        return adapter.confirmDelete(position);
    }

    private final OrderListAdapter adapter;
    private final int position;
}
