package com.obbevio.fragment.filter;

import android.app.Activity;
import android.os.Bundle;

import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.model.preference.SearchFilter;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCountryCodePref;

import javax.inject.Inject;

/**
 * Base of the search filter screens. The filter is kept in the user's preferences under the
 * analytics source passed in the arguments (e.g. "browse.filters").
 */
public abstract class SearchFiltersFragment extends TaggedAuthFragment {

    private static final String ARG_FILTER_NAME = "arg_filter_name";

    @Inject
    public UserPreferences mUserPreferences;

    @Inject
    public UserCountryCodePref mCountryCodePref;

    @Inject
    public CountriesRepository mCountriesRepository;

    @Inject
    public LocationRepository mLocationRepository;

    public SearchFilter searchFilter;

    public static Bundle createArgs(String analyticsSource) {
        Bundle args = new Bundle();
        args.putString(ARG_FILTER_NAME, analyticsSource);
        return args;
    }

    public String getAnalyticsSource() {
        return getArguments().getString(ARG_FILTER_NAME);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchFilter = SearchFilter.load(getAnalyticsSource(), mUserPreferences);
        // The user's own country is the default until a caller passes another one.
        if (mCountryCodePref.isSet()) {
            searchFilter.setDefaultCountry(mCountryCodePref.get());
        }
    }

    /**
     * The user's age is the default of both ends of the age range; 0 means no age is known and
     * leaves the defaults unchanged.
     */
    public void setAge(int age) {
        if (age > 0) {
            searchFilter.setDefault(SearchFilter.Field.MIN_AGE, age);
            searchFilter.setDefault(SearchFilter.Field.MAX_AGE, age);
        }
    }

    /**
     * Saves the changed fields and tells the host activity that the filter changed.
     */
    public void onFilterUpdated(SearchFilter filter) {
        if (filter.hasChanges()) {
            filter.save();
            getActivity().setResult(Activity.RESULT_OK);
        }
    }
}
