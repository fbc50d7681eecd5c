/*
 * Dialog for the monthly ranking interval, kept at index 1 of the filter's interval settings.
 * initViews fills a year spinner that runs from a fixed base year up to the current year and a
 * month spinner, then selects the year, month and scope stored in the filter. When the current
 * year is chosen, the months adapter is told not to enable every month, and a month selected past
 * its last enabled position is pulled back to that position. On Update the spinner positions
 * become the first day of that month, which is stored in seconds together with the checked scope
 * and then saved.
 */
package com.obbevio.pets.rankings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.adapter.MonthsAdapter;
import com.obbevio.model.pets.IntervalSettings;
import com.obbevio.model.pets.IntervalSettingsItem;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class PetsMonthlyRankingsFiltersDialog extends AbsPetsRankingsFiltersDialog
        implements AdapterView.OnItemSelectedListener {
    public RadioGroup scopeGroup;
    public Spinner yearSpinner;
    public Spinner monthSpinner;
    public MonthsAdapter monthsAdapter;

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so that filterPreference is ready when the base
        // onCreate reads it.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Month selections are ignored; only the year spinner controls which months are enabled.
        if (parent == yearSpinner) {
            // The current year is always the last
            int currentYear = yearSpinner.getCount() - 1;
            if (position == currentYear) {
                monthsAdapter.enableAll = false;
                int lastEnabledPosition = monthsAdapter.lastEnabledPosition;
                // Example: if lastEnabledPosition is 4 and position 7 is selected, the month
                // selection moves back to 4.
                if (monthSpinner.getSelectedItemPosition() > lastEnabledPosition) {
                    monthSpinner.setSelection(lastEnabledPosition);
                }
            } else {
                // Past years allow every month.
                monthsAdapter.enableAll = true;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no year selected, no month is restricted.
        monthsAdapter.enableAll = true;
    }

    @Override
    public void initViews(@NonNull View contentView) {
        scopeGroup = (RadioGroup) contentView.findViewById(R.id.filter_pets_ranking_scope);
        yearSpinner = (Spinner) contentView.findViewById(R.id.year_spinner);
        monthSpinner = (Spinner) contentView.findViewById(R.id.month_spinner);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getActivity(), R.layout.pets_rankings_spinner_item);
        yearAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        // One entry per year, oldest first, so a position equals the year minus the base year and
        // the current year is always the last entry.
        for (int currentYear = 2013; currentYear <= year; currentYear++) {
            String yearString = String.format("%d", currentYear);
            yearAdapter.add(yearString);
        }

        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setOnItemSelectedListener(this);

        CharSequence[] months = getResources().getTextArray(R.array.months);
        // The adapter gets the month names together with the current zero-based month index from
        // the same calendar.
        monthsAdapter = new MonthsAdapter(getActivity(), R.layout.pets_rankings_spinner_item, months, calendar.get(Calendar.MONTH));
        monthsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        monthSpinner.setAdapter(monthsAdapter);

        IntervalSettings monthlySettings = filter.getIntervalSettings(1);
        // The stored timestamp is in seconds, while Calendar works in milliseconds.
        calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(monthlySettings.getTimestamp()));

        int selectedYear = calendar.get(Calendar.YEAR);
        // Reverses the year list layout: the position is the stored year minus the base year.
        yearSpinner.setSelection(selectedYear - 2013);
        // Calendar.MONTH is zero-based, which matches the spinner positions over the months array.
        monthSpinner.setSelection(calendar.get(Calendar.MONTH));

        scopeGroup.check(monthlySettings.getScope().getRadioButtonId());
    }

    @Override
    public View inflateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.pets_monthly_ranking_filters, null);
    }

    @Override
    public MaterialDialog.Builder createDialogBuilder() {
        MaterialDialog.Builder builder = super.createDialogBuilder();
        builder.title(R.string.title_monthly_ranking_filters);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                Calendar calendar = Calendar.getInstance();
                // Inverse of the year list: position 0 is the base year.
                int year = 2013 + yearSpinner.getSelectedItemPosition();
                int month = monthSpinner.getSelectedItemPosition();
                // Day 1 of the chosen month; month is the zero-based spinner position, which is
                // what Calendar.set expects.
                calendar.set(year, month, 1);

                int scopeRadioButtonId = scopeGroup.getCheckedRadioButtonId();

                IntervalSettings monthlySettings = filter.getIntervalSettings(1);
                monthlySettings.setScope(
                        IntervalSettingsItem.findByRadioButtonId(scopeRadioButtonId, IntervalSettingsItem.APP));
                // Stored back in seconds, matching how initViews reads it.
                monthlySettings.setTimestamp(TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()));

                saveFilters();
            }
        });
        return builder;
    }
}
