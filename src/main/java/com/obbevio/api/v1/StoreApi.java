package com.obbevio.api.v1;

import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.api.v1.response.ConvertGoldToCreditsResponse;
import com.obbevio.api.v1.response.GoldToCreditsExchangeRateResponse;
import com.obbevio.api.v1.response.IabPurchaseResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import io.reactivex.Single;
import rx.Observable;

/**
 * The API's Store calls. All but buyProduct answer on the caller's thread.
 */
public interface StoreApi {
    @FormUrlEncoded
    @POST("store/buyProduct")
    Observable<BuyResponse> buyProduct(@Field("product") String product, @Field("price") int price);

    /** An order id for a Google Play purchase of the product, tied to the pinchpoint's link id. */
    @FormUrlEncoded
    @POST("store/createOrderId")
    Observable<String> createOrderIdObservable(@Field("product_id") String productId, @Field("link_id") String linkId);

    /** Uses one of the boosts the user holds; answers the boost state after it. */
    @POST("store/activateBoost")
    BoostStateResponse activateBoost();

    @GET("store/getGoldBalance")
    int getGoldBalance(@Query("user_id") String userId);

    @GET("store/getGoldProducts")
    List<CurrencyProduct> getGoldProducts();

    @GET("store/getCreditsProducts")
    List<CurrencyProduct> getCreditsProducts();

    @FormUrlEncoded
    @POST("store/updateProductPurchaseState")
    Void updateProductPurchaseState(@Field("sku") String sku, @Field("state") String state);

    @FormUrlEncoded
    @POST("store/finishPurchase")
    IabPurchaseResponse finishPurchase(@Field("item_type") String itemType, @Field("purchase_data") String purchaseData,
            @Field("signature") String signature);

    @FormUrlEncoded
    @POST("store/sendFailedOrder")
    Void sendFailedOrder(@Field("order_id") String orderId, @Field("failure_code") String failureCode);

    @GET("store/getGoldToCreditsExchangeRate")
    Single<GoldToCreditsExchangeRateResponse> getGoldToCreditsExchangeRate();

    @FormUrlEncoded
    @POST("store/convertGoldToCredits")
    Single<ConvertGoldToCreditsResponse> convertGoldToCredits(@Field("gold") long gold);
}
