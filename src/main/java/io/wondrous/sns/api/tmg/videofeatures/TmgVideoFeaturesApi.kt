/*
 * Retrofit interface that switches a broadcast's video features on and off and replaces its guest
 * settings. A feature is turned on by PUT and off by DELETE on the same path, so activateFeature
 * and deactivateFeature differ only in method. All three return Completables that only signal
 * success or failure.
 */
package io.wondrous.sns.api.tmg.videofeatures

import io.reactivex.Completable
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgVideoFeaturesApi {

    @PUT("video-features/broadcasts/{broadcastId}/features/{feature}")
    fun activateFeature(
        @Path("broadcastId") broadcastId: String,
        @Path("feature") feature: String
    ): Completable

    @DELETE("video-features/broadcasts/{broadcastId}/features/{feature}")
    fun deactivateFeature(
        @Path("broadcastId") broadcastId: String,
        @Path("feature") feature: String
    ): Completable

    @PUT("video-features/broadcasts/{broadcastId}/guest-settings")
    fun updateGuestSettings(
        @Path("broadcastId") broadcastId: String,
        @Body settings: TmgGuestSettings
    ): Completable
}
