/*
 * Retrofit calls for scheduled shows: listing them a page at a time, fetching one by its uuid, the
 * user's scheduling limits, and creating, editing, deleting, subscribing to, unsubscribing from
 * and reporting a show. The write calls return Completable, so only success or failure comes back,
 * and create and edit share one request type.
 */
package io.wondrous.sns.api.tmg.scheduledshows

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShow
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShowsUserInfo
import io.wondrous.sns.api.tmg.scheduledshows.request.TmgScheduledShowRequest
import io.wondrous.sns.api.tmg.scheduledshows.response.TmgScheduledShowsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgScheduledShowsApi {

    /**
     * A null type, cursor or localeLanguages is left out of the query, and each language becomes
     * its own localeLanguages parameter. Pass the last page's nextCursor to continue.
     */
    @GET("scheduled-shows")
    fun getShows(
        @Query("limit") limit: Int,
        @Query("type") type: String?,
        @Query("localeLanguages") localeLanguages: List<String>?,
        @Query("cursor") cursor: String?
    ): Single<TmgScheduledShowsResponse>

    @GET("scheduled-shows/{uuid}")
    fun getShow(@Path("uuid") uuid: String): Single<TmgScheduledShow>

    @GET("scheduled-shows/user-info")
    fun getUserInfo(): Single<TmgScheduledShowsUserInfo>

    @POST("scheduled-shows")
    fun createShow(@Body request: TmgScheduledShowRequest): Completable

    @PUT("scheduled-shows/{uuid}")
    fun editShow(@Path("uuid") uuid: String, @Body request: TmgScheduledShowRequest): Completable

    @DELETE("scheduled-shows/{uuid}")
    fun deleteShow(@Path("uuid") uuid: String): Completable

    @POST("scheduled-shows/{uuid}/subscription")
    fun subscribeToShow(@Path("uuid") uuid: String): Completable

    /**
     * Same path as subscribeToShow, but with DELETE.
     */
    @DELETE("scheduled-shows/{uuid}/subscription")
    fun unsubscribeFromShow(@Path("uuid") uuid: String): Completable

    @POST("scheduled-shows/{uuid}/report")
    fun reportShow(@Path("uuid") uuid: String): Completable
}
