/*
 * Passes a click to the adapter's applyDefaultFromDate. It uses the item and row holder captured
 * when this listener was made, so it acts on the row's item as of creation.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Assignment2;

final class EditClickListener implements View.OnClickListener {

    EditClickListener(final OrderItemAdapter orderItemAdapter, Assignment2 item, DateRangeViewHolder dateRangeViewHolder) {
        this.orderItemAdapter = orderItemAdapter;
        this.item = item;
        this.dateRangeViewHolder = dateRangeViewHolder;
    }

    @Override
    public final void onClick(View v) {
        orderItemAdapter.applyDefaultFromDate(item, dateRangeViewHolder);
    }

    private final OrderItemAdapter orderItemAdapter;
    private final Assignment2 item;
    private final DateRangeViewHolder dateRangeViewHolder;
}
