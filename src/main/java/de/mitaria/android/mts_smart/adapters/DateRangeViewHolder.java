/*
 * Holds the views of one order-item row for editing a comment, an amount, and a start and end
 * date. The two InputTextWatcher objects are attached to the comment and amount fields once, in
 * this constructor, and stay with the holder. To point the row at another item, those same
 * watchers must be retargeted through the commentWatcher and amountWatcher fields. Adding more
 * watchers would stack listeners on the same fields.
 */
package de.mitaria.android.mts_smart.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

final class DateRangeViewHolder extends RecyclerView.ViewHolder {

    DateRangeViewHolder(final View itemView, final InputTextWatcher commentTextWatcher, final InputTextWatcher amountTextWatcher) {
        super(itemView);
        commentWatcher = commentTextWatcher;
        amountWatcher = amountTextWatcher;

        buttonLayout = (RelativeLayout) itemView.findViewById(R.id.button);
        caption = (TextView) itemView.findViewById(R.id.caption);

        comment = (EditText) itemView.findViewById(R.id.comment);
        // comment and amount are used straight away, so the layout must contain both ids. The
        // other views are only stored here.
        comment.addTextChangedListener(commentWatcher);

        amount = (EditText) itemView.findViewById(R.id.amount);
        amountLayout = itemView.findViewById(R.id.amount_layout);
        amount.addTextChangedListener(amountWatcher);

        startDate = (TextView) itemView.findViewById(R.id.start_date);
        endDate = (TextView) itemView.findViewById(R.id.end_date);

        setStartDateButton = (Button) itemView.findViewById(R.id.button_set_start_date);
        setEndDateButton = (Button) itemView.findViewById(R.id.button_set_end_date);

        removeStartDateButton = (Button) itemView.findViewById(R.id.button_remove_start_date);
        removeEndDateButton = (Button) itemView.findViewById(R.id.button_remove_end_date);

        dateRangeButton = (Button) itemView.findViewById(R.id.date_range);
        dateRangeLayout = itemView.findViewById(R.id.date_range_layout);
    }

    TextView caption;
    TextView startDate;
    TextView endDate;
    EditText comment;
    EditText amount;

    View amountLayout;

    /**
     * Kept so that the watcher objects attached above can later be given another item or mode.
     */
    InputTextWatcher commentWatcher;
    InputTextWatcher amountWatcher;

    Button setStartDateButton;
    Button setEndDateButton;
    Button removeStartDateButton;
    Button removeEndDateButton;

    Button dateRangeButton;

    RelativeLayout buttonLayout;
    View dateRangeLayout;
}
