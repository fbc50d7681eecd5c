package io.wondrous.sns.api.tmg.levels

import io.reactivex.Single
import io.wondrous.sns.api.tmg.levels.model.TmgLevelCatalogResponse
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelProfileResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The levels service: the catalog of streamer and viewer levels, and a user's levels.
 */
interface TmgLevelsApi {

    @GET("levels/catalog")
    fun getCatalog(): Single<TmgLevelCatalogResponse>

    @GET("levels/users/{userId}")
    fun getUserLevel(@Path("userId") userId: String): Single<TmgUserLevelProfileResponse>
}
