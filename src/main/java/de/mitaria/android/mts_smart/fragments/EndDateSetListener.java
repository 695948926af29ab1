/*
 * Handles the end-date picker of OrderEditFragment. The picked day is written into the calendar
 * passed in, which is changed in place, and formatted with the given DateFormat. It goes into the
 * end date field only if MainApplication accepts it together with the current start date text.
 */
package de.mitaria.android.mts_smart.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import de.mitaria.android.mts_smart.MainApplication;

import java.text.DateFormat;
import java.util.Calendar;

final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final OrderEditFragment owner;
    final Calendar calendar;
    final DateFormat dateFormat;

    EndDateSetListener(OrderEditFragment owner, Calendar calendar, DateFormat dateFormat) {
        this.owner = owner;
        this.calendar = calendar;
        this.dateFormat = dateFormat;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picker's month is 0-based, the same as Calendar.MONTH, so it is stored unchanged.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);

        String date = dateFormat.format(calendar.getTime());
        if (MainApplication.getInstance().isValidDateRange(owner.startDateView.getText().toString(), date, true)) {
            owner.endDateView.setText(date);
        }
    }
}
