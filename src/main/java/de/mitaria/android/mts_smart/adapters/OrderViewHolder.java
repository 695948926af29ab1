/*
 * Caches the caption and the clickable button area of one recycle_order_list row. OrderListAdapter
 * sets the caption text and attaches the tap and long-press listeners to the button area.
 */
package de.mitaria.android.mts_smart.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

final class OrderViewHolder extends RecyclerView.ViewHolder {

    OrderViewHolder(final View itemView) {
        super(itemView);
        buttonLayout = (RelativeLayout) itemView.findViewById(R.id.button);
        caption = (TextView) itemView.findViewById(R.id.caption);
    }

    TextView caption;
    RelativeLayout buttonLayout;
}
