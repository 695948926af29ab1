/*
 * Click handler for a row's start date field. It opens the adapter's start-date picker for the
 * same holder and order item that were captured when the row was bound.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Assignment2;

final class StartDateClickListener implements View.OnClickListener {

    private final Assignment2 orderItem;
    private final DateRangeViewHolder viewHolder;
    private final OrderItemAdapter adapter;

    StartDateClickListener(OrderItemAdapter adapter, DateRangeViewHolder viewHolder, Assignment2 orderItem) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.orderItem = orderItem;
    }

    @Override
    public final void onClick(View view) { adapter.showFromDatePicker(viewHolder, orderItem);
    }

}
