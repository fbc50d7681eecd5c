/*
 * Fetches countries for a feature from the v2 API, flattens each response's items into app Country
 * objects and gathers them into one list. For the pets feature only, an All entry is put first.
 */
package com.obbevio.data.countries;

import com.obbevio.api.v2.CountriesApi;
import com.obbevio.api.v2.model.CountriesResponse;
import com.obbevio.model.Country;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

public class CountriesRepository {

    private final CountriesApi mCountriesApi;

    public CountriesRepository(CountriesApi countriesApi) {
        mCountriesApi = countriesApi;
    }

    public Observable<List<Country>> getCountries(CountriesApi.Feature feature) {
        if (feature == CountriesApi.Feature.PETS) {
            return getCountries(feature, true);
        }
        else {
            return getCountries(feature, false);
        }
    }

    /**
     * toList emits the single list only after the API observable completes, and an API error
     * passes through as a stream error.
     */
    public Observable<List<Country>> getCountries(CountriesApi.Feature feature, boolean addAll) {
        Observable<List<Country>> cb = mCountriesApi.getCountries(feature.getFeatureName())
                .flatMap(CountriesRepository::toCountryCallback)
                .map(CountriesRepository::toCountry)
                .toList()
                .toObservable();

        return addAll ? cb.map(CountriesRepository::prependAllOption) : cb;
    }

    private static List<Country> prependAllOption(List<Country> countries) {
        // Inserting at index 0 changes the collected list in place, so Country.ALL leads and the
        // original order follows it.
        countries.add(0, Country.ALL);
        return countries;
    }

    private static Country toCountry(com.obbevio.api.v2.model.Country country) {
        return new Country(country.code, country.name);
    }

    private static Observable<com.obbevio.api.v2.model.Country> toCountryCallback(CountriesResponse resp) {
        // A response with null items contributes nothing, so it yields an empty list, or a list
        // holding only the All entry.
        List<com.obbevio.api.v2.model.Country> countries = resp.items != null ? resp.items : Collections.emptyList();
        return Observable.fromIterable(countries);
    }
}
