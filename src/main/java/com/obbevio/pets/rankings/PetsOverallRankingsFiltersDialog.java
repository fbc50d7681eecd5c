/*
 * Dialog for the overall ranking interval, kept at index 0 of the filter's interval settings. It
 * shows scope and order radio groups and checks the buttons that match the stored settings. On
 * Update it maps the checked button ids back to IntervalSettingsItem values, then saves.
 */
package com.obbevio.pets.rankings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.model.pets.IntervalSettings;
import com.obbevio.model.pets.IntervalSettingsItem;

public class PetsOverallRankingsFiltersDialog extends AbsPetsRankingsFiltersDialog {

    public RadioGroup orderGroup;
    public RadioGroup scopeGroup;

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so that filterPreference is ready when the base
        // onCreate reads it.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void initViews(@NonNull View contentView) {
        orderGroup = (RadioGroup) contentView.findViewById(R.id.filter_pets_ranking_order);
        scopeGroup = (RadioGroup) contentView.findViewById(R.id.filter_pets_ranking_scope);

        // The radio button ids come from the stored scope and order items, so the layout has to
        // contain a button for each of them.
        IntervalSettings overallSettings = filter.getIntervalSettings(0);
        scopeGroup.check(overallSettings.getScope().getRadioButtonId());
        orderGroup.check(overallSettings.getOrder().getRadioButtonId());
    }

    @Override
    public View inflateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.pets_overall_ranking_filters, null);
    }

    @Override
    public MaterialDialog.Builder createDialogBuilder() {
        MaterialDialog.Builder builder = super.createDialogBuilder();
        builder.title(R.string.title_overall_ranking_filters);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                int scopeRadioButtonId = scopeGroup.getCheckedRadioButtonId();
                int orderRadioButtonId = orderGroup.getCheckedRadioButtonId();

                IntervalSettings overallSettings = filter.getIntervalSettings(0);
                // APP and VALUE are passed to findByRadioButtonId together with the checked ids,
                // as the default items for the scope and the order lookups.
                overallSettings.setScope(
                        IntervalSettingsItem.findByRadioButtonId(scopeRadioButtonId, IntervalSettingsItem.APP));
                overallSettings.setOrder(
                        IntervalSettingsItem.findByRadioButtonId(orderRadioButtonId, IntervalSettingsItem.VALUE));

                // Stores the updated filter and notifies the attached listener.
                saveFilters();
            }
        });
        return builder;
    }
}
