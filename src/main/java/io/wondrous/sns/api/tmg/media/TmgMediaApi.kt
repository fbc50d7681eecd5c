/*
 * Retrofit endpoints for listing a user's media and for the steps of an upload: getting upload
 * info or upload URLs, completing a single or multipart upload, and cancelling a multipart one.
 * The URLs handed out here are where TmgMediaUploadApi PUTs the file bytes. A multipart upload
 * asks for one URL per part, uploads the parts, and then completes with the part list or is
 * cancelled, all under the same uploadId.
 */
package io.wondrous.sns.api.tmg.media

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.media.request.TmgMediaItemsUploadRequest
import io.wondrous.sns.api.tmg.media.request.TmgMediaUploadCompleteRequest
import io.wondrous.sns.api.tmg.media.request.TmgUploadPartsRequest
import io.wondrous.sns.api.tmg.media.response.TmgMediaPage
import io.wondrous.sns.api.tmg.media.response.TmgMediaUploadCompleteResponse
import io.wondrous.sns.api.tmg.media.response.TmgMediaUploadInfoResponse
import io.wondrous.sns.api.tmg.media.response.TmgUploadLocationResponse
import io.wondrous.sns.api.tmg.media.response.TmgUploadMultipartResponse
import io.wondrous.sns.api.tmg.media.response.TmgUploadUrlResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The TMG media service: a user's media, and the urls and steps of an upload.
 */
interface TmgMediaApi {

    /**
     * Pages come as a Flowable. A null cursor is left out of the query.
     */
    @GET("media/users/{userId}")
    fun getMedia(
        @Path("userId") userId: String,
        @Query("provider") provider: String,
        @Query("type") type: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Flowable<TmgMediaPage>

    @POST("media/uploads")
    fun getMediaUploadInfo(@Body request: TmgMediaItemsUploadRequest): Single<TmgMediaUploadInfoResponse>

    /**
     * One URL for a whole-file upload, chosen by provider, media type and file extension.
     */
    @GET("media/upload/url")
    fun getUploadUrl(
        @Query("provider") provider: String,
        @Query("type") type: String,
        @Query("extension") extension: String
    ): Observable<TmgUploadUrlResponse>

    /**
     * parts is the number of part URLs to hand out, one for each chunk the uploader will send.
     */
    @GET("media/upload/multipart")
    fun getUploadMultipartUrls(
        @Query("provider") provider: String,
        @Query("type") type: String,
        @Query("parts") parts: Int,
        @Query("extension") extension: String
    ): Observable<TmgUploadMultipartResponse>

    /**
     * Closes a multipart upload by listing its parts. The answer says where the assembled file now
     * is.
     */
    @POST("media/upload/multipart/{uploadId}/complete")
    fun completeMultiPartUpload(
        @Path("uploadId") uploadId: String,
        @Body request: TmgUploadPartsRequest
    ): Observable<TmgUploadLocationResponse>

    /**
     * Abandons the multipart upload named by uploadId. The answer is success or failure only.
     */
    @DELETE("media/upload/multipart/{uploadId}")
    fun cancelMultipartUpload(@Path("uploadId") uploadId: String): Completable

    /**
     * Same media/uploads path as getMediaUploadInfo. This call finishes the upload named by
     * uploadId.
     */
    @POST("media/uploads/{uploadId}/complete")
    fun completeMediaUpload(
        @Path("uploadId") uploadId: String,
        @Body request: TmgMediaUploadCompleteRequest
    ): Single<TmgMediaUploadCompleteResponse>
}
