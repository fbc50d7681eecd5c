/*
 * Builds a city picker from two arguments set by newInstance: a country code and a header flag.
 * onCreate injects the places API, and onCreateView builds a PlacesProvider from the arguments and
 * that API, then lays out a text field above a RecyclerView that shows the provider's adapter.
 * Every edit of the text calls search, which drops the previous subscription and starts a new one
 * whose result goes to the provider's onPlacesLoaded. The provider, and with it the adapter, is
 * rebuilt each time the view is created.
 */
package com.obbevio.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.activity.SelectCityActivity;
import com.obbevio.api.v1.PlacesApi;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * A search box and the cities the places API completes it to (PlacesProvider); a tap answers the
 * city to SelectCityActivity.
 */
public class SelectCityFragment extends TaggedFragment {
    /**
     * Argument keys: newInstance writes them and onCreateView reads them back.
     */
    public static final String ARG_COUNTRY_CODE = "country_code";
    public static final String ARG_SHOW_HEADER = "show_header";

    /**
     * Set in onCreate; onCreateView needs it to build the provider, so injection must have run by
     * then.
     */
    @Inject
    public PlacesApi mPlacesApi;

    public PlacesProvider mPlacesProvider;

    /**
     * The subscription for the latest query, kept so the next search can unbind it. It is null
     * until the first search.
     */
    public Subscription mSearch;

    public static SelectCityFragment newInstance(String countryCode, boolean showHeader) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNTRY_CODE, countryCode);
        args.putBoolean(ARG_SHOW_HEADER, showHeader);
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so mPlacesApi is set well before onCreateView
        // passes it on.
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        mPlacesProvider = new PlacesProvider(this, args.getString(ARG_COUNTRY_CODE), args.getBoolean(ARG_SHOW_HEADER), mPlacesApi);
        // The header row has no city: picking it answers an empty city.
        mPlacesProvider.placesAdapter.setOnClickListener((place, position) ->
                ((SelectCityActivity) requireActivity()).onCitySelected(place.getCity()));

        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(inflater.getContext());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This fires once per edit, so typing "Par" runs searches for "P", "Pa" and "Par", and
            // each one drops the one before it.
            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(mPlacesProvider.placesAdapter);
        layout.addView(search);
        layout.addView(list);
        return layout;
    }

    /**
     * Only the latest query's places are shown: a new query drops the one still loading.
     */
    @SuppressWarnings("unchecked")
    public void search(String query) {
        // On the first search there is nothing to drop yet.
        if (mSearch != null) {
            unbind(mSearch);
        }
        // mSearch is assigned before bind, so the next call to search finds this subscription and
        // can unbind it. The raw List cast is what the unchecked suppression covers.
        mSearch = mPlacesProvider.searchPlaces(query)
                .compose(mRxScheduler.composeSchedulers())
                .subscribe(places -> mPlacesProvider.onPlacesLoaded((List) places));
        bind(mSearch);
    }
}
