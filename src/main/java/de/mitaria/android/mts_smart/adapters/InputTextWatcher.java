package de.mitaria.android.mts_smart.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import de.mitaria.android.mts_smart.webservice.models.Assignment2;

/**
 * One watcher per field. setItem and setMode retarget it to the bound assignment and pick which
 * property edits update.
 */
final class InputTextWatcher implements TextWatcher {

    private InputTextWatcher(final OrderItemAdapter orderItemAdapter) {
        this.owner = orderItemAdapter;
    }

    InputTextWatcher(final OrderItemAdapter orderItemAdapter, final byte marker) {
        this(orderItemAdapter);
    }

    public void setMode(final int numMode) { mode = numMode; }

    public void setItem(final Assignment2 orderItem) { item = orderItem; }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
        if (mode == OrderItemAdapter.modeAmount) {
            try {
                // Non-numeric, empty or out-of-int-range text such as "1a" or "" throws and is
                // swallowed, which leaves the amount unchanged; "12" sets 12.
                final int amount = Integer.parseInt(text.toString());
                item.setAmount(amount);
            } catch (final Exception e) {
                // do nothing when value is not correct
            }
        } else if (mode == OrderItemAdapter.modeComment) {
            // Unlike the amount mode, nothing is caught here, so item must be set before text arrives in
            // this mode.
            item.setComment(text.toString());
        }
    }

    @Override
    public void afterTextChanged(final Editable newText) { }

    @Override
    public void beforeTextChanged(final CharSequence text, final int start, final int before, final int count) { }

    private int mode;
    private Assignment2 item;
    final OrderItemAdapter owner;
}
