/*
 * Hosts the country picking fragment for one CountriesApi.Feature. startForResult sends the
 * feature by its enum name, and onCreate turns that name back into the enum for
 * SelectCountryFragment. onCountrySelected answers the country's code and name as two extras,
 * which getResultCountry joins back into a Country.
 */
package com.obbevio.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.api.v2.CountriesApi;
import com.obbevio.fragment.SelectCountryFragment;
import com.obbevio.model.Country;

/**
 * Lets the user pick a country among those a feature is offered in (SelectCountryFragment); it
 * answers RESULT_OK with the picked country.
 */
public class SelectCountryActivity extends TaggedActivity {
    public static final String EXTRA_FEATURE = "feature";
    public static final String EXTRA_COUNTRY_CODE = "country_code";
    public static final String EXTRA_COUNTRY_NAME = "country_name";

    public SelectCountryActivity() {
        super("SelectCountryActivity");
    }

    public static void startForResult(Fragment fragment, int requestCode, CountriesApi.Feature feature) {
        Intent intent = new Intent(fragment.requireContext(), SelectCountryActivity.class);
        // The enum travels as name() and is restored with valueOf in onCreate, so both sides must
        // use the same enum.
        intent.putExtra(EXTRA_FEATURE, feature.name());
        fragment.startActivityForResult(intent, requestCode);
    }

    public static Country getResultCountry(Intent data) {
        // A result without these extras gives a Country whose code and name are null; a null
        // intent throws.
        return new Country(data.getStringExtra(EXTRA_COUNTRY_CODE), data.getStringExtra(EXTRA_COUNTRY_NAME));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // valueOf throws IllegalArgumentException for a name that matches no constant and
            // NullPointerException when the extra is missing, so the screen must be started
            // through startForResult.
            CountriesApi.Feature feature = CountriesApi.Feature.valueOf(getIntent().getStringExtra(EXTRA_FEATURE));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, SelectCountryFragment.newInstance(feature))
                    .commit();
        }
    }

    /**
     * Answers the picked country and closes.
     */
    public void onCountrySelected(Country country) {
        Intent data = new Intent();
        data.putExtra(EXTRA_COUNTRY_CODE, country.code());
        data.putExtra(EXTRA_COUNTRY_NAME, country.name());
        setResult(RESULT_OK, data);
        finish();
    }
}
