/*
 * Builds a date picker from the year, month and day of a Calendar, plus a no-future flag, all
 * stored as arguments by newInstance. onCreateDialog rebuilds a platform DatePickerDialog from
 * them, with this fragment as its listener. When a date is set, onDateSet picks the parent
 * fragment, or the activity if there is no parent, and passes on the three numbers unchanged.
 */
package com.obbevio.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

/**
 * A date picker that opens on a given date and tells the fragment that shows it (or else its
 * activity), when that is an OnDateSetListener, the date picked, with a 0-based month.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String TAG = "DatePickerDialogFragment";
    private static final String ARG_YEAR = "arg_year";
    private static final String ARG_MONTH = "arg_month";
    private static final String ARG_DAY = "arg_day";
    private static final String ARG_NO_FUTURE_DATES = "arg_no_future_dates";

    /**
     * The month is 0-based, as in Calendar.MONTH, so March arrives as 2.
     */
    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }

    /**
     * @param noFutureDates true to allow no date after today
     */
    public static DatePickerDialogFragment newInstance(Calendar date, boolean noFutureDates) {
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, date.get(Calendar.YEAR));
        // Calendar.MONTH and DatePickerDialog both use a 0-based month, so the value is stored as
        // it is.
        args.putInt(ARG_MONTH, date.get(Calendar.MONTH));
        args.putInt(ARG_DAY, date.get(Calendar.DAY_OF_MONTH));
        args.putBoolean(ARG_NO_FUTURE_DATES, noFutureDates);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                args.getInt(ARG_YEAR), args.getInt(ARG_MONTH), args.getInt(ARG_DAY));
        if (args.getBoolean(ARG_NO_FUTURE_DATES)) {
            // The limit is the moment the dialog is built. It is worked out again whenever
            // onCreateDialog runs, for example after the dialog is recreated.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Fragment parent = getParentFragment();
        // If there is a parent fragment that is not a listener, the activity is never tried and
        // the date is dropped.
        Object listener = parent != null ? parent : getActivity();
        if (listener instanceof OnDateSetListener) {
            ((OnDateSetListener) listener).onDateSet(year, month, dayOfMonth);
        }
    }
}
