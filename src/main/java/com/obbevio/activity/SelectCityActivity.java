/*
 * Hosts the city picking fragment. startForResult passes the country code and header flag from a
 * fragment, and onCreate hands them to SelectCityFragment. onCitySelected answers the chosen city
 * under EXTRA_CITY, where getResultCity reads it.
 */
package com.obbevio.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.fragment.SelectCityFragment;

/**
 * Lets the user pick a city of a country by typing its name (SelectCityFragment); it answers
 * RESULT_OK with the picked city.
 */
public class SelectCityActivity extends TaggedActivity {
    public static final String EXTRA_COUNTRY_CODE = "country_code";
    public static final String EXTRA_SHOW_HEADER = "show_header";
    public static final String EXTRA_CITY = "city";

    public SelectCityActivity() {
        super("SelectCityActivity");
    }

    public static void startForResult(Fragment fragment, int requestCode, String countryCode, boolean showHeader) {
        Intent intent = new Intent(fragment.requireContext(), SelectCityActivity.class);
        intent.putExtra(EXTRA_COUNTRY_CODE, countryCode);
        intent.putExtra(EXTRA_SHOW_HEADER, showHeader);
        // Started through the fragment, so the result comes back to that fragment's
        // onActivityResult with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    public static String getResultCity(Intent data) {
        // A null intent makes this throw. Read it only for a RESULT_OK answer, which
        // onCitySelected sets together with the city.
        return data.getStringExtra(EXTRA_CITY);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing header flag defaults to false, and a missing country code passes null to
            // the fragment.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, SelectCityFragment.newInstance(
                            intent.getStringExtra(EXTRA_COUNTRY_CODE), intent.getBooleanExtra(EXTRA_SHOW_HEADER, false)))
                    .commit();
        }
    }

    /**
     * Answers the picked city and closes.
     */
    public void onCitySelected(String city) {
        Intent data = new Intent();
        data.putExtra(EXTRA_CITY, city);
        setResult(RESULT_OK, data);
        finish();
    }
}
