/*
 * Shows the countries a feature is offered in. newInstance stores the feature's enum name as a
 * string argument, and onViewCreated turns it back with valueOf. It then loads that feature's
 * countries from the repository on an io thread and handles the result on the main thread.
 * showCountries fills mCountries and the adapter in the same order, so a row's position picks the
 * country the click handler answers. A load error shows a generic toast and leaves the list as it
 * was.
 */
package com.obbevio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.SelectCountryActivity;
import com.obbevio.api.v2.CountriesApi;
import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.model.Country;
import com.obbevio.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The list of countries a feature is offered in; a tap answers the country to
 * SelectCountryActivity.
 */
public class SelectCountryFragment extends TaggedFragment {
    public static final String ARG_FEATURE = "feature";

    @Inject
    public CountriesRepository mCountriesRepository;

    /**
     * Kept in the same order as the adapter's rows, because the click handler looks the country up
     * by row position. It must always be replaced together with the adapter.
     */
    public final List<Country> mCountries = new ArrayList<>();

    public ArrayAdapter<String> mAdapter;

    public static SelectCountryFragment newInstance(CountriesApi.Feature feature) {
        Bundle args = new Bundle();
        // Stored by name, because a Bundle holds a String. valueOf in onViewCreated reverses it,
        // and a name that is not in the enum would throw there.
        args.putString(ARG_FEATURE, feature.name());
        SelectCountryFragment fragment = new SelectCountryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so mCountriesRepository is set before onViewCreated
        // uses it.
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                ((SelectCountryActivity) requireActivity()).onCountrySelected(mCountries.get(position)));
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CountriesApi.Feature feature = CountriesApi.Feature.valueOf(requireArguments().getString(ARG_FEATURE));
        addDisposable(mCountriesRepository.getCountries(feature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCountries,
                        e -> ToastUtils.showToastFromContext(R.string.error_generic, requireContext())));
    }

    /**
     * Both lists are cleared first, so a second load replaces the rows instead of adding to them.
     * An empty result leaves an empty list.
     */
    public void showCountries(List<Country> countries) {
        mCountries.clear();
        mCountries.addAll(countries);
        mAdapter.clear();
        for (Country country : countries) {
            mAdapter.add(country.name());
        }
    }
}
