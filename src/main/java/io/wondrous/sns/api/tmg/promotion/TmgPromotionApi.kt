/*
 * Retrofit calls that read a promotion by name and join it; both answer with the user's standing
 * in it.
 */
package io.wondrous.sns.api.tmg.promotion

import io.reactivex.Single
import io.wondrous.sns.api.tmg.promotion.model.TmgPromotionInfoResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgPromotionApi {

    /**
     * includeDetails is always sent, true or false.
     */
    @GET("promotions/{name}")
    fun getPromotionInfo(
        @Path("name") name: String,
        @Query("includeDetails") includeDetails: Boolean
    ): Single<TmgPromotionInfoResponse>

    @POST("promotions/{name}/join")
    fun joinPromotion(@Path("name") name: String): Single<TmgPromotionInfoResponse>
}
