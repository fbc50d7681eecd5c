package com.obbevio.api.v1;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v1.response.PetAndOwnerInfoResponse;
import com.obbevio.api.v1.response.PetLockResponse;
import com.obbevio.api.v1.response.PetUnlockResponse;
import com.obbevio.api.v1.response.PetsSendCashResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The API's Pets calls.
 */
public interface PetsApi {
    @GET("pets/getPetAndOwnerInfo")
    Observable<PetAndOwnerInfoResponse> getPetAndOwnerInfoObservable(@Query("petId") String petId);

    @FormUrlEncoded
    @POST("pets/sendGiftCash")
    Observable<PetsSendCashResponse> sendGiftCash(@Field("petId") String petId, @Field("skuId") String skuId);

    @FormUrlEncoded
    @POST("pets/unlockPet")
    Observable<PetUnlockResponse> unlockPet(@Field("petId") String petId);

    @GET("pets/isPetStillRankingEligible")
    Observable<Boolean> isPetStillRankingEligible(@Query("petId") String petId);

    @FormUrlEncoded
    @POST("pets/lockPet")
    Observable<PetLockResponse> lockPet(@Field("petId") String petId, @Field("durationInSec") int durationInSec);

    /** One page of a user's list of pets of one kind (pets, wish, buyback), count of them from the offset on. */
    @GET("pets/getPetsList")
    ItemsResponse<Pet> getPetsList(@Query("userId") String userId, @Query("type") String type,
            @Query("offset") int offset, @Query("count") int count);

    /** One page of the pets offered to buy, count of them from the offset on. */
    @GET("pets/browse")
    ItemsResponse<Pet> browse(@Query("offset") int offset, @Query("count") int count);

    /**
     * One page of the pets ranked in a scope (app, country, friends) by an order (value, assets)
     * over an interval (its type and time), in rank order, count of them from the offset on.
     */
    @GET("pets/getRankings")
    ItemsResponse<Pet> getRankings(@Query("scope") String scope, @Query("order") String order,
            @Query("interval") int interval, @Query("timestamp") long timestamp,
            @Query("offset") int offset, @Query("count") int count);

    /** Up to count pets suggested to the user to buy. */
    @GET("pets/getSuggestions")
    ItemsResponse<Pet> getSuggestions(@Query("userId") String userId, @Query("count") int count);

    /** Buys the pet at its price with the user's credits; true when the server made the purchase. */
    @FormUrlEncoded
    @POST("pets/buyPet")
    Boolean buyPet(@Field("petId") String petId, @Field("price") String price);
}
