/*
 * Shows orders by name and lets a long press delete one. A tap opens the order's edit screen. A
 * long press calls confirmDelete, which shows a confirmation dialog, and its OK button calls
 * removeAt. removeAt deletes the order through TrackerDataHelper and then drops it from the
 * caller's list, which the adapter keeps itself rather than a copy.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Booking;

import java.util.List;

public final class OrderListAdapter extends RecyclerView.Adapter {

    public OrderListAdapter(final List<Booking> orders) {
        this.orders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // confirmDelete builds its dialog with this context, so a delete can only be confirmed
        // after a holder has been created.
        context = parent.getContext();
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.recycle_order_list, parent, false);
        return new OrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        final Booking order = orders.get(position);

        if (orderViewHolder.caption != null) {
            final StringBuilder sb = new StringBuilder();
            sb.append(order.getName());
            orderViewHolder.caption.setText(sb.toString());
        }

        orderViewHolder.buttonLayout.setOnClickListener(new OrderDetailClickListener(order));
        // The position is captured at bind time. After a removal, the range-changed notification
        // in removeAt rebinds the later rows, so their listeners pick up the shifted positions.
        orderViewHolder.buttonLayout.setOnLongClickListener(new OrderLongClickListener(this, position));
    }

    @Override
    public int getItemCount() { return orders.size(); }

    final boolean confirmDelete(final int position) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.order_entity_delete_title))
                .setMessage(context.getString(R.string.order_entity__delete_text))
                .setNegativeButton(context.getString(R.string.button_cancel), CancelDialogListener.INSTANCE)
                .setPositiveButton(context.getString(R.string.button_ok), new OrderDeleteConfirmListener(this, position))
                .create()
                .show();
        // Returning true tells Android the long press was handled.
        return true;
    }

    final void removeAt(final int position) {
        final Booking item = orders.get(position);
        if (item != null) {
            TrackerDataHelper.deleteOrder(item);
        }
        orders.remove(position);
        notifyItemRemoved(position);
        // Example: removing position 2 of 5 leaves 4 orders. Positions 2 to 3, a count of 4 - 2 =
        // 2, are marked changed and rebound.
        notifyItemRangeChanged(position, orders.size() - position);
    }

    private final List<Booking> orders;
    private boolean deletable = true;
    private Context context;
}
