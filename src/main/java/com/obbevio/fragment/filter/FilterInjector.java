package com.obbevio.fragment.filter;

import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCountryCodePref;

/**
 * Sets the members that SearchFiltersFragment declares, for the filter screens that inject
 * themselves by hand.
 */
public final class FilterInjector {

    private FilterInjector() {
    }

    public static void injectUserPreferences(SearchFiltersFragment fragment, UserPreferences userPreferences) {
        fragment.mUserPreferences = userPreferences;
    }

    /** The filter module's member: the user's country code preference. */
    public static void injectFilterModule(SearchFiltersFragment fragment, UserCountryCodePref countryCodePref) {
        fragment.mCountryCodePref = countryCodePref;
    }

    public static void injectCountriesRepository(SearchFiltersFragment fragment, CountriesRepository countriesRepository) {
        fragment.mCountriesRepository = countriesRepository;
    }

    public static void injectLocationRepository(SearchFiltersFragment fragment, LocationRepository locationRepository) {
        fragment.mLocationRepository = locationRepository;
    }
}
