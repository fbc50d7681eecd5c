/*
 * Declares a Retrofit service for stories and highlights, with RxJava return types: each call
 * sends its HTTP request when subscribed, not when the method is invoked. Create, update and
 * delete calls map to PUT, PATCH and DELETE, and reads map to GET. Create and delete calls address
 * the resource by a caller-chosen id under users/me, so they act on the signed-in account. Reads
 * and patches take an explicit userId.
 */
package sns.stories.api.tmg

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgStoriesApi {

    // Highlights

    @PUT("/stories/users/me/highlights/{highlightId}")
    fun createHighlight(@Path("highlightId") highlightId: String, @Body request: TmgStoryHighlightCreateRequest): Single<TmgStoryHighlightCreateResponse>

    /**
     * The direction string is sent verbatim as a query parameter; no allowed values are checked
     * here.
     */
    @GET("/stories/users/{userId}/highlights")
    fun getHighlights(@Path("userId") userId: String, @Query("direction") direction: String): Single<TmgStoryHighlightsResponse>

    @GET("/stories/users/{userId}/highlights/{highlightId}")
    fun getHighlight(@Path("userId") userId: String, @Path("highlightId") highlightId: String): Single<TmgStoryHighlight>

    // Stories

    @GET("/stories/users/{userId}/stories")
    fun getStories(@Path("userId") userId: String, @Query("direction") direction: String): Single<TmgStoriesResponse>

    /**
     * With PUT, the client names the story id in the path rather than receiving one.
     */
    @PUT("/stories/users/me/stories/{storyId}")
    fun createStory(@Path("storyId") storyId: String, @Body storyRequest: TmgStoryCreateRequest): Single<TmgStoryCreateResponse>

    /**
     * Completable carries no response body, only success or an error.
     */
    @DELETE("/stories/users/me/stories/{storyId}")
    fun delete(@Path("storyId") storyId: String): Completable

    /**
     * Unlike createStory and delete, this path takes any userId rather than me.
     */
    @PATCH("/stories/users/{userId}/stories/{storyId}")
    fun patchStory(@Path("userId") userId: String, @Path("storyId") storyId: String, @Body patch: TmgStoryPatch): Completable
}
