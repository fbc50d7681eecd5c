/*
 * Screen listing three ranking intervals as rows. A tap first saves the interval into the stored
 * filter, then opens the matching filter dialog as a child fragment. onFiltersChanged, from the
 * dialogs' callback interface, sets RESULT_OK and closes the screen. A tap therefore changes the
 * stored interval even if no dialog change follows.
 */
package com.obbevio.pets.rankings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.model.pets.PetsRankingsFilter;
import com.obbevio.model.pets.PetsRankingsFilterPreference;

import javax.inject.Inject;

/**
 * The rankings intervals (overall, monthly, weekly): a tap makes the interval the one shown and
 * opens its filter dialog. A saved filter answers RESULT_OK to PetsRankingsFragment.
 */
public class PetsRankingsSettingsFragment extends TaggedAuthFragment implements AbsPetsRankingsFiltersDialog.OnFiltersChanged {

    @Inject public PetsRankingsFilterPreference filterPreference;

    public PetsRankingsSettingsFragment() {
        super("PetsRankingsSettingsFragment");
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so filterPreference is set before any view is
        // built.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows in interval order: 0 overall, 1 monthly, 2 weekly.
        addInterval(list, R.string.pets_overall, 0);
        addInterval(list, R.string.pets_monthly, 1);
        addInterval(list, R.string.pets_weekly, 2);
        return list;
    }

    public void addInterval(LinearLayout list, int titleResId, int intervalType) {
        TextView row = new TextView(list.getContext());
        row.setText(titleResId);
        // Each row's listener captures its own interval number.
        row.setOnClickListener(v -> selectInterval(intervalType));
        list.addView(row);
    }

    public void selectInterval(int intervalType) {
        // The whole filter is read, its interval replaced and the filter written back, so its
        // other fields keep their values.
        PetsRankingsFilter filter = filterPreference.get();
        filter.setIntervalType(intervalType);
        filterPreference.set(filter);
        AbsPetsRankingsFiltersDialog dialog;
        // Example: 1 opens the monthly dialog and 2 the weekly one. 0, or any other number, falls
        // to the overall dialog.
        switch (intervalType) {
            case 1:
                dialog = new PetsMonthlyRankingsFiltersDialog();
                break;
            case 2:
                dialog = new PetsWeeklyRankingsFiltersDialog();
                break;
            default:
                dialog = new PetsOverallRankingsFiltersDialog();
                break;
        }
        // The tag is the dialog's simple class name, for example
        // "PetsWeeklyRankingsFiltersDialog".
        dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void onFiltersChanged() {
        // The result is set before finish, so the calling fragment receives RESULT_OK when this
        // screen closes.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }
}
