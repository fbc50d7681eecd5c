/*
 * Declares Retrofit 2 card payment endpoints; Retrofit builds the implementation, and every method
 * returns an rx Observable, so no request goes out until it is subscribed. All but the profile
 * listing post form-encoded fields; the listing sends the product id as a query.
 */
package com.obbevio.api.v1;

import com.obbevio.api.v1.response.DeleteCreditCardProfileResponse;
import com.obbevio.api.v1.response.GetCreditCardProfilesResponse;
import com.obbevio.api.v1.response.PciPurchaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The API's Pci calls: card purchases of a product, with a typed card or a stored card profile,
 * and the user's stored card profiles.
 */
public interface PciApi {
    /**
     * Card number, expiry and cvv go as plain form fields; remember is sent as the text true or
     * false, and a null field such as an absent tracking code is left out of the form.
     */
    @FormUrlEncoded
    @POST("pci/purchase")
    Observable<PciPurchaseResponse> purchase(@Field("product_id") String productId, @Field("card_number") String cardNumber,
            @Field("expiration_month") String expirationMonth, @Field("expiration_year") String expirationYear,
            @Field("cvv") String cvv, @Field("remember") boolean remember, @Field("tracking_code") String trackingCode);

    @FormUrlEncoded
    @POST("pci/purchaseWithStoredProfile")
    Observable<PciPurchaseResponse> purchaseWithStoredProfile(@Field("product_id") String productId,
            @Field("profile_id") String profileId, @Field("cvv") String cvv, @Field("tracking_code") String trackingCode);

    @GET("pci/getStoredProfiles")
    Observable<GetCreditCardProfilesResponse> getStoredProfiles(@Query("product_id") String productId);

    @FormUrlEncoded
    @POST("pci/deleteStoredProfile")
    Observable<DeleteCreditCardProfileResponse> deleteStoredProfile(@Field("profile_id") String profileId);
}
