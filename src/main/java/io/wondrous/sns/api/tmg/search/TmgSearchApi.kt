/*
 * One Retrofit call that searches live broadcasts, with the filters sent in a POST body.
 */
package io.wondrous.sns.api.tmg.search

import io.reactivex.Single
import io.wondrous.sns.api.tmg.search.request.TmgLiveBroadcastSearchRequest
import io.wondrous.sns.api.tmg.search.response.TmgLiveBroadcastSearchResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface TmgSearchApi {

    /**
     * cursor is always sent, and a null limit is left out of the query.
     */
    @POST("search/live-broadcasts")
    fun searchLiveBroadcasts(
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int?,
        @Body request: TmgLiveBroadcastSearchRequest
    ): Single<TmgLiveBroadcastSearchResponse>
}
