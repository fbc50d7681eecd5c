/*
 * Retrofit calls for the streamer bonus config and for its history, paged by cursor.
 */
package io.wondrous.sns.api.tmg.streamerbonus

import io.reactivex.Single
import io.wondrous.sns.api.tmg.streamerbonus.response.TmgStreamerBonusConfigResponse
import io.wondrous.sns.api.tmg.streamerbonus.response.TmgStreamerBonusHistoryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TmgStreamerBonusApi {

    @GET("streamer-bonus/config")
    fun getStreamerBonusConfig(): Single<TmgStreamerBonusConfigResponse>

    /**
     * A null cursor is left out of the query and asks for the first page.
     */
    @GET("streamer-bonus/history")
    fun getStreamerBonusHistory(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgStreamerBonusHistoryResponse>
}
