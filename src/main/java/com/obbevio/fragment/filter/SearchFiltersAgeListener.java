package com.obbevio.fragment.filter;

/**
 * Age range listener of a search filter screen: the range chosen on the seek bar goes into the
 * fragment's search filter.
 */
public class SearchFiltersAgeListener implements agefilter.AgeRangeListener {

    public final SearchFiltersFragment fragment;

    public SearchFiltersAgeListener(SearchFiltersFragment fragment) {
        this.fragment = fragment;
    }
}
