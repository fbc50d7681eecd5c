package com.obbevio.browse;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obbevio.util.CommonUtils;

import java.util.Arrays;

/**
 * Click listener of the ethnicity and relationship groups of a BrowseSearchFiltersFragment: it
 * opens a multi-choice dialog of the group's options and hands the picked set to its listener.
 */
public class MultiChoiceDialogClickListener implements View.OnClickListener {
    public final BrowseSearchFiltersFragment fragment;

    public MultiChoiceDialogClickListener(BrowseSearchFiltersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ChoiceOptions options = view == fragment.ethnicityView ? fragment.ethnicityOptions : fragment.relationshipOptions;
        String[] labels = BrowseSearchFiltersFragment.toStringLabels(view.getContext(), Arrays.asList(options.items));
        boolean[] checked = options.checked.clone();
        new AlertDialog.Builder(view.getContext())
                .setTitle(options.titleResId)
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        System.arraycopy(checked, 0, options.checked, 0, checked.length);
                        options.listener.onSelectionChanged(CommonUtils.getCheckedItems(options.checked, options.items));
                })
                .show();
    }
}
