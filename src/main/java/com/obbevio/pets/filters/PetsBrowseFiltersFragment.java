/*
 * Gives the pets browse filters what they read: the user preferences, the user's country code, the
 * countries and location repositories, and the user's pet config, all injected from the fragment's
 * user-local component.
 */
package com.obbevio.pets.filters;

import android.os.Bundle;

import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCountryCodePref;

import javax.inject.Inject;

/**
 * The filters of the pets browse tab.
 */
public class PetsBrowseFiltersFragment extends TaggedAuthFragment {

    @Inject public UserPreferences userPreferences;
    @Inject public UserCountryCodePref countryCode;
    @Inject public CountriesRepository countriesRepository;
    @Inject public LocationRepository locationRepository;
    @Inject public UserPetConfigPreference petConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field is already set while the
        // base fragment creates.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
