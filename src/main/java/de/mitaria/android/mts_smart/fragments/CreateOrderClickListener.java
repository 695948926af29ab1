/*
 * Creates a new order with the next free default name, stores it through the order DAO and then
 * navigates to an OrderEditFragment for it. Navigation happens by posting a NavigationEvent on the
 * default EventBus.
 */
package de.mitaria.android.mts_smart.fragments;

import android.os.Bundle;
import android.view.View;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.Booking;

import java.util.List;

final class CreateOrderClickListener implements View.OnClickListener {
    private final OrdersFragment fragment;

    @Override
    public final void onClick(View view) {
        Booking order = new Booking();
        String name = fragment.getString(R.string.default_order_name);
        // Evtl. bestehende Nummer erkennen und folgende Nummer wählen
        String orderName;
        // Every stored order is scanned. A name that contains the default name and whose last
        // space-separated word parses as an integer raises the running maximum i. Example with a
        // default name of Order: names Order 2, Order 7 and Order x leave i at 7, so the new name
        // becomes Order 8.
        List<Booking> bookings = MainApplication.getInstance().getDaoSession().getOrderDao().loadAll();
        if (bookings != null && bookings.size() > 0) {
            int i = 0;
            for (Booking booking : bookings) {
                if (booking != null && booking.getName() != null && booking.getName().contains(name)) {
                    String[] parts = booking.getName().split(" ");
                    if (parts != null && parts.length > 0) {
                        try {
                            // A last word that is not a number throws and is skipped, leaving i
                            // unchanged. Zero or negative numbers never raise i above its start
                            // value 0.
                            int number = Integer.parseInt(parts[parts.length - 1]);
                            if (number > i)
                                i = number;
                        } catch (Exception ex) {
                            // suppress... no number to catch
                        }
                    }
                }
            }
            // If no stored name matched, i is still 0 here and the suffix becomes 1, the same
            // result as the empty-table branch.
            i++;
            orderName = name + " " + String.valueOf(i);
        } else
            orderName = name + " 1";
        order.setName(orderName);
        // The id is read only after insert(), so the arguments carry the key that the insert gave
        // the entity.
        MainApplication.getInstance().getDaoSession().getOrderDao().insert(order);
        Bundle args = new Bundle();
        args.putLong("id", order.getId());
        OrderEditFragment frag = new OrderEditFragment();
        frag.setArguments(args);
        de.mitaria.android.mts_smart.events.NavigationEvent event =
                new de.mitaria.android.mts_smart.events.NavigationEvent(frag, "ORDER", R.string.title_order, true, false, true);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    CreateOrderClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }
}
