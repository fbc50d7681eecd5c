/*
 * Retrofit call for the countries where one feature is offered. The feature query value comes from
 * Feature.getFeatureName.
 */
package com.obbevio.api.v2;

import com.obbevio.api.v2.model.CountriesResponse;

import java.util.Locale;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The countries a feature is offered in.
 */
public interface CountriesApi {
    @GET("countries")
    Observable<CountriesResponse> getCountries(@Query("feature") String feature);

    enum Feature {
        PETS,
        REGISTRATION;

        public String getFeatureName() {
            // With Locale.US the lowercasing does not depend on the device locale, so REGISTRATION
            // always becomes "registration".
            return name().toLowerCase(Locale.US);
        }
    }
}
