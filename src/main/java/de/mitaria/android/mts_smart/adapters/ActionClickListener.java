/*
 * Forwards a click to the static OrderItemAdapter.clearToDate. It passes the order item and row
 * holder that were captured when the listener was created for that row.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Assignment2;

final class ActionClickListener implements View.OnClickListener {

    ActionClickListener(Assignment2 item, DateRangeViewHolder dateRangeViewHolder) {
        this.item = item;
        this.dateRangeViewHolder = dateRangeViewHolder;
    }

    @Override
    public final void onClick(View v) { OrderItemAdapter.clearToDate(item, dateRangeViewHolder); }

    private final Assignment2 item;
    private final DateRangeViewHolder dateRangeViewHolder;
}
