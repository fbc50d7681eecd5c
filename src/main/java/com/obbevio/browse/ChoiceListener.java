package com.obbevio.browse;

import java.util.Set;

/**
 * Puts a picked set into the search filter of a BrowseSearchFiltersFragment, saves it and shows
 * it on its group view. Mode 0 is ethnicity, mode 1 relationship status.
 */
public class ChoiceListener implements ChoiceOptions.Listener {
    public final BrowseSearchFiltersFragment fragment;

    public final int mode;

    public ChoiceListener(BrowseSearchFiltersFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onSelectionChanged(Set selection) {
        if (mode == 0) {
            fragment.searchFilter.setEthnicity(selection);
            fragment.searchFilter.saveStringArray(fragment.ethnicityOptions.field);
            fragment.ethnicityView.setValues(BrowseSearchFiltersFragment.toStringLabels(fragment.requireContext(), selection));
        } else {
            fragment.searchFilter.setRelationship(selection);
            fragment.searchFilter.saveStringArray(fragment.relationshipOptions.field);
            fragment.relationshipView.setValues(BrowseSearchFiltersFragment.toStringLabels(fragment.requireContext(), selection));
        }
    }
}
