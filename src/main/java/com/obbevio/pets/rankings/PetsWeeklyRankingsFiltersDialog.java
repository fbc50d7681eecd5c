/*
 * Dialog for the weekly ranking interval, kept at index 2 of the filter's interval settings.
 * initViews fills a year spinner that runs from a fixed base year up to the current year and a
 * week spinner, then selects the stored year, week and scope. When the current year is chosen, the
 * weeks adapter stops enabling every week, and a week selected past its last enabled index is
 * pulled back to that index. On Update the chosen year and week are set on a fresh calendar, which
 * is stored in seconds together with the checked scope and then saved.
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
import com.obbevio.adapter.WeeksAdapter;
import com.obbevio.model.pets.IntervalSettings;
import com.obbevio.model.pets.IntervalSettingsItem;
import com.obbevio.util.DateUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class PetsWeeklyRankingsFiltersDialog extends AbsPetsRankingsFiltersDialog
        implements AdapterView.OnItemSelectedListener {
    public RadioGroup scopeGroup;
    public Spinner yearSpinner;
    public Spinner weekSpinner;
    public WeeksAdapter weeksAdapter;

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so that filterPreference is ready when the base
        // onCreate reads it.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Week selections are ignored; only the year spinner controls which weeks are enabled.
        if (parent == yearSpinner) {
            // The current year is always the last
            int currentYear = yearSpinner.getCount() - 1;
            if (position == currentYear) {
                weeksAdapter.allEnabled = false;
                int lastEnabledPosition = weeksAdapter.lastEnabledIndex;
                // Example: if lastEnabledIndex is 20 and position 30 is selected, the week
                // selection moves back to 20.
                if (weekSpinner.getSelectedItemPosition() > lastEnabledPosition) {
                    weekSpinner.setSelection(lastEnabledPosition);
                }
            } else {
                // Past years allow every week.
                weeksAdapter.allEnabled = true;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no year selected, no week is restricted.
        weeksAdapter.allEnabled = true;
    }

    @Override
    public void initViews(@NonNull View contentView) {
        scopeGroup = (RadioGroup) contentView.findViewById(R.id.filter_pets_ranking_scope);
        yearSpinner = (Spinner) contentView.findViewById(R.id.year_spinner);
        weekSpinner = (Spinner) contentView.findViewById(R.id.week_spinner);

        // The calendar comes from DateUtils.getPacificCalendar, and onPositive uses the same call,
        // so reading and writing agree on year and week boundaries.
        GregorianCalendar calendar = DateUtils.getPacificCalendar(DateUtils.currentTimeSeconds());

        // Get the current year according to the calendar
        int year = calendar.get(Calendar.YEAR);

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getActivity(), R.layout.pets_rankings_spinner_item);
        yearAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        // One entry per year, oldest first, so a position equals the year minus the base year and
        // the current year is the last entry.
        for (int currentYear = 2015; currentYear <= year; currentYear++) {
            String yearString = String.format("%d", currentYear);
            yearAdapter.add(yearString);
        }

        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setOnItemSelectedListener(this);

        // The adapter gets its item and dropdown layouts and the current week of year.
        weeksAdapter = new WeeksAdapter(
                getActivity(),
                R.layout.pets_rankings_spinner_item,
                R.layout.simple_spinner_dropdown_item,
                calendar.get(Calendar.WEEK_OF_YEAR)); // Week of current year

        weekSpinner.setAdapter(weeksAdapter);

        IntervalSettings weeklySettings = filter.getIntervalSettings(2);
        // The stored timestamp is in seconds, while Calendar works in milliseconds.
        calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(weeklySettings.getTimestamp()));

        int selectedYear = calendar.get(Calendar.YEAR);
        // Reverses the year list layout: the position is the stored year minus the base year.
        yearSpinner.setSelection(selectedYear - 2015);
        // Week spinner positions are zero-based, weeks of year start at one
        weekSpinner.setSelection(calendar.get(Calendar.WEEK_OF_YEAR) - 1);

        scopeGroup.check(weeklySettings.getScope().getRadioButtonId());
    }

    @Override
    public View inflateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.pets_weekly_ranking_filters, null);
    }

    @Override
    public MaterialDialog.Builder createDialogBuilder() {
        MaterialDialog.Builder builder = super.createDialogBuilder();
        builder.title(R.string.title_weekly_ranking_filters);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                GregorianCalendar calendar = DateUtils.getPacificCalendar(DateUtils.currentTimeSeconds());
                // Inverse of the year list: position 0 is the base year.
                int year = 2015 + yearSpinner.getSelectedItemPosition();
                // Set the week of year (not the logic index listed in the UI)
                int weekOfYear = weekSpinner.getSelectedItemPosition() + 1;

                calendar.set(Calendar.YEAR, year);
                // Example: spinner position 9 gives week 10 of the chosen year; fields that are
                // not set here, such as the day of week and the time, keep the values of the
                // current moment.
                calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear);

                int scopeRadioButtonId = scopeGroup.getCheckedRadioButtonId();

                IntervalSettings weeklySettings =
                        filter.getIntervalSettings(2);
                weeklySettings.setScope(
                        IntervalSettingsItem.findByRadioButtonId(scopeRadioButtonId, IntervalSettingsItem.APP));
                // Stored back in seconds, matching how initViews reads it.
                weeklySettings.setTimestamp(TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()));

                saveFilters();
            }
        });
        return builder;
    }
}
