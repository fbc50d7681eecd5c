/*
 * Declares Retrofit 2 place endpoints; places/autoComplete has a blocking form and an Observable
 * form with the same fields, and the remaining calls return Observables that send on subscription.
 */
package com.obbevio.api.v1;

import com.obbevio.api.v1.response.AutoCompletePlacesResponse;
import com.obbevio.api.v1.response.ResolveCoordinatesResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API's Places calls.
 */
public interface PlacesApi {
    /**
     * Blocks the calling thread; the CharSequence query is sent through its toString, so styled
     * text from an input field posts as plain characters.
     */
    @FormUrlEncoded
    @POST("places/autoComplete")
    AutoCompletePlacesResponse autoComplete(@Field("query") CharSequence query, @Field("country_code") String countryCode,
            @Field("require_coordinates") boolean requireCoordinates, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("places/autoComplete")
    Observable<AutoCompletePlacesResponse> autoCompleteObservable(@Field("query") CharSequence query,
            @Field("country_code") String countryCode, @Field("require_coordinates") boolean requireCoordinates,
            @Field("limit") int limit);

    /**
     * Each coordinate goes as the decimal text of its double.
     */
    @FormUrlEncoded
    @POST("places/resolveCoordinates")
    Observable<ResolveCoordinatesResponse> resolveCoordinates(@Field("latitude") double latitude,
            @Field("longitude") double longitude);

    /** Tells the server where the user is now. */
    @FormUrlEncoded
    @POST("places/reportLocation")
    Observable<Void> reportLocation(@Field("latitude") double latitude, @Field("longitude") double longitude);
}
