/*
 * Autocomplete adapter for place names backed by the places API. Filtering queries the API once
 * the typed text has at least two characters, using US when no country code is set. publishResults
 * then replaces the places list that the adapter counts and reads from. When coordinates are
 * required, results with a zero latitude or longitude are dropped. Each item is a place's full
 * name.
 */
package com.obbevio.adapter;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.PlacesApi;
import com.obbevio.api.v1.model.Place;
import com.obbevio.api.v1.response.AutoCompletePlacesResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlacesAutoCompleteAdapter extends ArrayAdapter implements Filterable {

    /**
     * places backs getCount and getItem directly, not ArrayAdapter's own list, so it must be
     * non-null before the adapter is used.
     */
    public List<Place> places;
    public PlacesApi placesApi;
    public boolean requireCoordinates;
    public String countryCode;

    protected PlacesAutoCompleteAdapter() {
        super(null, 0);
    }

    @Override
    public void clear() {
        super.clear();

        // Clears the base list and places together, since the counts come from places.
        this.places.clear();
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();
                // Null or one-character text keeps the current list, so the results from the
                // previous search stay shown.
                List<Place> found = places;
                if (constraint != null && constraint.length() >= 2) {
                    try {
                        // A null or empty country code falls back to "US".
                        String countryCodeFiltered = TextUtils.isEmpty(countryCode) ? "US" : countryCode;

                        if (PlacesAutoCompleteAdapter.this.requireCoordinates) {
                            // The boolean passed matches requireCoordinates; the other arguments
                            // are the same in both branches.
                            AutoCompletePlacesResponse response =
                                    placesApi.autoComplete(
                                            constraint,
                                            countryCodeFiltered,
                                            true,
                                            3
                                    );

                            found = response.getPlaces();
                            // Places where either coordinate is exactly 0 are removed through the
                            // iterator, so the returned list must support removal.
                            Iterator<Place> pIt = found.iterator();
                            while (pIt.hasNext()) {
                                Place p = pIt.next();
                                if (p.getLatitude()  == 0 || p.getLongitude() == 0) {
                                    pIt.remove();
                                }
                            }

                        } else {
                            AutoCompletePlacesResponse response =
                                    placesApi.autoComplete(
                                            constraint,
                                            countryCodeFiltered,
                                            false,
                                            3
                                    );

                            found = response.getPlaces();
                        }
                    } catch(Throwable ignored) {
                        // Any Throwable, including a network failure or a list that rejects
                        // removal, ends in an empty result list.
                        found = new ArrayList<>();
                    }
                }

                // The results hold the list that publishResults stores in the places field, not a copy.
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Null values leave places unchanged.
                if (results != null && results.values != null) {
                    places = (List<Place>) results.values;
                }
                // Zero results invalidate the data set instead of refreshing it.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }};

        return filter;
    }

    @Override
    public Object getItem(int position) {
        // Returns the full-name string; the default Filter conversion uses toString, so selecting
        // a row inserts that name.
        return places.get(position).getFullName();
    }
}
