/*
 * Handles the date picked for an order item's start date. The day is written into the Calendar
 * passed in and formatted. MainApplication then checks the new start date against the end date
 * shown in the row. Only a valid range updates the start-date text, and the item's start date
 * changes only if the adapter parses that text back into a Date. An invalid pick leaves both the
 * text and the item unchanged.
 */
package de.mitaria.android.mts_smart.adapters;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.webservice.models.Assignment2;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {

    StartDateSetListener(final OrderItemAdapter orderItemAdapter,
                         final Calendar calendar,
                         final DateFormat dateFormat,
                         final DateRangeViewHolder holder,
                         final Assignment2 item) {
        this.owner = orderItemAdapter;
        this.calendar = calendar;
        this.dateFormat = dateFormat;
        this.dateRangeViewHolder = holder;
        this.orderItem = item;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The Calendar was passed in, not copied, so these sets also change it for its other
        // holders. Hour and minute are not touched and carry into the formatted value if the
        // format shows them.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        final String newStartDate = dateFormat.format(calendar.getTime());
        final String endDate = dateRangeViewHolder.endDate.getText().toString();
        final boolean isValid = MainApplication.getInstance().isValidDateRange(newStartDate, endDate, true);
        if (isValid) {
            dateRangeViewHolder.startDate.setText(newStartDate);
            final Date date = owner.parseDateWithTime(dateRangeViewHolder.startDate);
            if (date != null) {
                orderItem.setStartDate(date);
            }
        }
    }

    final OrderItemAdapter owner;
    final Calendar calendar;
    final DateFormat dateFormat;
    final DateRangeViewHolder dateRangeViewHolder;
    final Assignment2 orderItem;
}
