/*
 * Retrofit calls that page through a streamer's spotlight details and use a bought spotlight
 * order.
 */
package io.wondrous.sns.api.tmg.spotlight

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.live.request.UseSpotlightProductRequest
import io.wondrous.sns.api.tmg.spotlight.model.TmgSpotlightsDetailsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgSpotlightsApi {

    /**
     * A null cursor is left out of the query and asks for the first page; continue with the
     * response's nextCursor.
     */
    @GET("spotlights/streamers/{userId}")
    fun getStreamerDetails(
        @Path("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgSpotlightsDetailsResponse>

    @PUT("spotlights/orders/{orderId}")
    fun useSpotlight(
        @Path("orderId") orderId: String,
        @Body request: UseSpotlightProductRequest
    ): Completable
}
