/*
 * Holds the Retrofit calls behind TmgMetadataApi, which caches broadcast metadata. Calling this
 * interface directly skips that cache and always goes to the network.
 */
package io.wondrous.sns.api.tmg.metadata

import io.reactivex.Single
import io.wondrous.sns.api.tmg.metadata.response.StreamerProfileResponse
import io.wondrous.sns.api.tmg.metadata.response.TmgBroadcastMetadataResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgInternalMetadataApi {

    @GET("metadata/broadcasts/{broadcastId}")
    fun getBroadcastMetadata(@Path("broadcastId") broadcastId: String): Single<TmgBroadcastMetadataResponse>

    /**
     * include goes out as a single query parameter, and which result parts come back depends on
     * it.
     */
    @GET("metadata/streamers/{userId}/profile")
    fun getStreamerProfile(
        @Path("userId") userId: String,
        @Query("include") include: String
    ): Single<StreamerProfileResponse>
}
