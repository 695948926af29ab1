/*
 * Click handler for a date-range row that delegates to OrderItemAdapter.clearFromDate. That call
 * clears only the item's start date and collapses the range when no end date is left.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Assignment2;

final class ClearDatesClickListener implements View.OnClickListener {

    private final Assignment2 orderItem;
    private final DateRangeViewHolder viewHolder;

    ClearDatesClickListener(Assignment2 orderItem, DateRangeViewHolder viewHolder) {
        this.orderItem = orderItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) { OrderItemAdapter.clearFromDate(orderItem, viewHolder); }

}
