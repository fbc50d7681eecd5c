/*
 * Retrofit declarations for moments and highlights; each call returns an RxJava Single or
 * Completable. Listing and reading take any user id, but create and delete paths use the literal
 * segment me, and the client supplies the new item's id in the path.
 */
package sns.moments.api.tmg

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgMomentsApi {

    /**
     * direction goes through unchecked as a query parameter; getHighlights passes it the same way.
     */
    @GET("/moments/users/{userId}/moments")
    fun getMoments(@Path("userId") userId: String, @Query("direction") direction: String): Single<TmgMomentsResponse>

    @PUT("/moments/users/me/moments/{momentId}")
    fun createMoment(
        @Path("momentId") momentId: String,
        @Body momentRequest: TmgMomentCreateRequest
    ): Single<TmgMomentCreateResponse>

    @DELETE("/moments/users/me/moments/{momentId}")
    fun delete(
        @Path("momentId") momentId: String
    ): Completable

    /**
     * Assignments on TmgMomentPatch write into its JSON body; unlike delete, any user id is
     * allowed.
     */
    @PATCH("/moments/users/{userId}/moments/{momentId}")
    fun patchMoment(
        @Path("userId") userId: String,
        @Path("momentId") momentId: String,
        @Body patch: TmgMomentPatch
    ): Completable

    @GET("/moments/users/{userId}/highlights")
    fun getHighlights(@Path("userId") userId: String, @Query("direction") direction: String): Single<TmgMomentHighlightsResponse>

    @GET("/moments/users/{userId}/highlights/{highlightId}")
    fun getHighlight(
        @Path("userId") userId: String, @Path("highlightId") highlightId: String
    ): Single<TmgMomentHighlight>

    @PUT("/moments/users/me/highlights/{highlightId}")
    fun createHighlight(
        @Path("highlightId") highlightId: String, @Body request: TmgMomentHighlightCreateRequest
    ): Single<TmgMomentHighlightCreateResponse>
}
