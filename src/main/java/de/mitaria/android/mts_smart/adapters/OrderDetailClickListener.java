/*
 * Opens the edit screen for one order. It puts the order's local id under the "id" key in the
 * arguments of a new OrderEditFragment, then posts a NavigationEvent on the default EventBus. That
 * event takes effect only if a subscriber handles it.
 */
package de.mitaria.android.mts_smart.adapters;

import android.os.Bundle;
import android.view.View;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.fragments.OrderEditFragment;
import de.mitaria.android.mts_smart.webservice.models.Booking;

import org.greenrobot.eventbus.EventBus;

final class OrderDetailClickListener implements View.OnClickListener {

    OrderDetailClickListener(final Booking order) { this.order = order; }

    @Override
    public final void onClick(final View v) {
        final Bundle args = new Bundle();
        args.putLong("id", order.getId());
        final OrderEditFragment fragment = new OrderEditFragment();
        fragment.setArguments(args);
        EventBus.getDefault().post(new NavigationEvent(fragment, "ORDER",
                R.string.title_orders, true, false, true));
    }

    private final Booking order;
}
