/*
 * Retrofit calls for profiles, social media names, and block and follow relations. Three calls
 * write to profiles/me: updateProfile sends no body, putProfile sends the whole request, and
 * patchProfile sends only the changed fields. Other users are named by the userId path segment.
 */
package io.wondrous.sns.api.tmg.profile

import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.profile.request.ProfileBatchRequest
import io.wondrous.sns.api.tmg.profile.request.TmgFollowRequest
import io.wondrous.sns.api.tmg.profile.request.TmgPutProfileRequest
import io.wondrous.sns.api.tmg.profile.request.TmgSocialMediaRequest
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgProfileApi {

    /**
     * Sends the PUT with no body, unlike putProfile on the same path.
     */
    @PUT("profiles/me")
    fun updateProfile(): Completable

    /**
     * One request entry per user; each answer entry carries its own HTTP status next to the
     * profile body.
     */
    @POST("profiles/batch")
    fun getProfilesBatch(@Body requests: List<ProfileBatchRequest>): Single<List<TmgBatchProfile>>

    @PUT("profiles/me")
    fun putProfile(@Body request: TmgPutProfileRequest): Completable

    /**
     * Retrofit leaves a null photoCropType out of the query.
     */
    @GET("profiles/{userId}")
    fun getProfile(@Path("userId") userId: String, @Query("photoCropType") photoCropType: String?): Single<ProfileResponse>

    /**
     * Sends only the fields a profile patch set: its [io.wondrous.sns.api.model.JsonPatch.json].
     */
    @PATCH("profiles/me")
    fun patchProfile(@Body patch: JsonObject): Completable

    @GET("profiles/{userId}/social-media")
    fun getSocialMedia(@Path("userId") userId: String): Single<SocialMediaResponse>

    /**
     * Sets the user's name on the platform given in the path, which deleteSocialMedia removes
     * again.
     */
    @PUT("profiles/{userId}/social-media/{platform}")
    fun updateSocialMedia(
        @Path("userId") userId: String,
        @Path("platform") platform: String,
        @Body request: TmgSocialMediaRequest
    ): Completable

    @DELETE("profiles/{userId}/social-media/{platform}")
    fun deleteSocialMedia(@Path("userId") userId: String, @Path("platform") platform: String): Completable

    @PUT("relations/blocks/{userId}")
    fun block(@Path("userId") userId: String): Completable

    @DELETE("relations/blocks/{userId}")
    fun unblock(@Path("userId") userId: String): Completable

    /**
     * The body records where the follow came from; unfollow takes no body.
     */
    @PUT("relations/favorites/{userId}")
    fun follow(@Path("userId") userId: String, @Body request: TmgFollowRequest): Completable

    @DELETE("relations/favorites/{userId}")
    fun unfollow(@Path("userId") userId: String): Completable
}
