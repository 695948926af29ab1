/*
 * Click handler set on each order row's button area. Its onClick takes no action, so a short tap
 * on a row changes nothing.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import de.mitaria.android.mts_smart.webservice.models.Assignment2;

final class OrderItemClickListener implements View.OnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    private final Assignment2 orderItem;

    OrderItemClickListener(Assignment2 orderItem) { this.orderItem = orderItem; }

    @Override
    public final void onClick(View view) { }

}
