/*
 * Handles the start-date picker of OrderEditFragment and mirrors EndDateSetListener. It marks the
 * order as changed when the picked date differs from the date the picker opened with. It then
 * writes the date into the calendar, which is changed in place, formats it and shows it in the
 * start date field only if MainApplication accepts it with the current end date text.
 */
package de.mitaria.android.mts_smart.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import de.mitaria.android.mts_smart.MainApplication;

import java.text.DateFormat;
import java.util.Calendar;

final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final OrderEditFragment owner;
    final int initialYear;
    final int initialMonth;
    final int initialDay;
    final Calendar calendar;
    final DateFormat dateFormat;

    StartDateSetListener(OrderEditFragment owner, int initialYear, int initialMonth, int initialDay, Calendar calendar, DateFormat dateFormat) {
        this.owner = owner;
        this.initialYear = initialYear;
        this.initialMonth = initialMonth;
        this.initialDay = initialDay;
        this.calendar = calendar;
        this.dateFormat = dateFormat;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Months are 0-based on both sides, so the values compare directly; the flag is set even
        // when the range check below rejects the date and the field stays as it was.
        if (year != initialYear || month != initialMonth || day != initialDay) {
            owner.changed = true;
        }

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);

        String date = dateFormat.format(calendar.getTime());
        if (MainApplication.getInstance().isValidDateRange(date, owner.endDateView.getText().toString(), true)) {
            owner.startDateView.setText(date);
        }
    }
}
