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

    public void setItem(final Assignment2 assignment2) { item = assignment2; }

    @Override
    public void onTextChanged(final CharSequence seq, final int start, final int before, final int count) {
        if (mode == OrderItemAdapter.modeOne) {
            try {
                // Non-numeric, empty or out-of-int-range text such as "1a" or "" throws and is
                // swallowed, which leaves the amount unchanged; "12" sets 12.
                final int n = Integer.parseInt(seq.toString());
                item.setAmount(n);
            } catch (final Exception e) {
                // do nothing when value is not correct
            }
        } else if (mode == OrderItemAdapter.modeTwo) {
            // Unlike mode one, nothing is caught here, so item must be set before text arrives in
            // this mode.
            item.setComment(seq.toString());
        }
    }

    @Override
    public void afterTextChanged(final Editable newText) { }

    @Override
    public void beforeTextChanged(final CharSequence seq, final int start, final int before, final int count) { }

    private int mode;
    private Assignment2 item;
    final OrderItemAdapter owner;
}
