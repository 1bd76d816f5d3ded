/*
 * onCreateDialog builds the dialog each time the fragment shows it. It parses the start date,
 * wires a callback that formats the picked day for the listener, and then sets the limits from the
 * flags against the current time.
 */
package com.lordaza.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker that opens on the given date (yyyy-MM-dd; today when empty) and hands the picked
 * date back as yyyy-MM-dd. A birth date and a past date can't lie after today, a future date not
 * before it.
 */
public class DateSelectDialogFragment extends DialogFragment {

    public interface OnDateSelectListener {
        void onDateSelect(String date);
    }

    private final String date;
    private final boolean isBirthDate;
    private final boolean isFutureDate;
    private final boolean isPastDate;
    private final OnDateSelectListener listener;

    public DateSelectDialogFragment(String date, boolean isBirthDate, boolean isFutureDate, OnDateSelectListener listener) {
        this(date, isBirthDate, isFutureDate, false, listener);
    }

    public DateSelectDialogFragment(String date, boolean isBirthDate, boolean isFutureDate, boolean isPastDate, OnDateSelectListener listener) {
        this.date = date;
        this.isBirthDate = isBirthDate;
        this.isFutureDate = isFutureDate;
        this.isPastDate = isPastDate;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Locale.US keeps ASCII digits in the output whatever the device locale, so what is
        // written and what is parsed agree.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar start = Calendar.getInstance();
        if (date != null && !date.isEmpty()) {
            try {
                // SimpleDateFormat is lenient by default, so an out-of-range field rolls over
                // instead of failing: month 13 becomes January of the next year. Text that can't
                // be parsed falls back to today.
                start.setTime(format.parse(date));
            } catch (ParseException e) {
                // opens on today
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // month is zero-based both here and in Calendar, so it passes through unchanged. The
            // time of day left in picked does not reach the formatted string.
            picked.set(year, month, day);
            listener.onDateSelect(format.format(picked.getTime()));
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        long now = System.currentTimeMillis();
        if (isBirthDate || isPastDate) dialog.getDatePicker().setMaxDate(now);
        // The minimum sits one second before now. With both isFutureDate and isBirthDate set, the
        // minimum is now minus one second and the maximum is now, so only today can be picked.
        if (isFutureDate) dialog.getDatePicker().setMinDate(now - 1000);
        return dialog;
    }
}
