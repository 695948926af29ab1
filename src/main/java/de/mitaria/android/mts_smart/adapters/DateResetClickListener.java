/*
 * Click handler for a row's date-range button that delegates to OrderItemAdapter.resetDates. That
 * call hides the button and shows the start and end fields filled from the item's current dates.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Assignment2;

final class DateResetClickListener implements View.OnClickListener {

    private final OrderItemAdapter adapter;
    private final DateRangeViewHolder viewHolder;
    private final Assignment2 orderItem;

    DateResetClickListener(OrderItemAdapter adapter, DateRangeViewHolder viewHolder, Assignment2 orderItem) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.orderItem = orderItem;
    }

    @Override
    public final void onClick(View view) { adapter.resetDates(viewHolder, orderItem); }

}
