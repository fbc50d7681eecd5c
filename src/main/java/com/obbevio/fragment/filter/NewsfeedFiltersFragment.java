package com.obbevio.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.activity.FiltersActivity;
import com.obbevio.model.preference.SearchFilter;
import com.obbevio.util.FragmentState;

/**
 * Hosts the newsfeed variant of the search filters, with its own layout and defaults.
 */
public class NewsfeedFiltersFragment extends SearchFiltersFragment {

    /**
     * Opens FiltersActivity with this fragment; the result comes back to target under requestCode.
     * Age and country go in as arguments that onCreate reads back.
     */
    public static void launchForResult(Fragment target, int requestCode, int targetAge, String country) {
        Bundle args = SearchFiltersFragment.createArgs("newsfeed.filters");
        args.putInt("arg_age", targetAge);
        args.putString("arg_country", country);
        Bundle fragmentArgs = FragmentState.buildFragmentArgs(NewsfeedFiltersFragment.class, args);
        target.startActivityForResult(FiltersActivity.createIntent(target.getActivity(), fragmentArgs), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedState);

        Bundle args = getArguments();
        // getInt returns 0 when "arg_age" is absent.
        int age = args.getInt("arg_age");
        setAge(age);

        String country = args.getString("arg_country");
        // A null country leaves the default country as the base class set it.
        if (country != null) {
            searchFilter.setDefaultCountry(country);
        }

        // The newsfeed defaults are distance 0 and an empty location name.
        searchFilter.setDefault(SearchFilter.Field.DISTANCE, 0);
        searchFilter.setDefault(SearchFilter.Field.LOCATION_NAME, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_filters_newsfeed, container, false);
    }
}
