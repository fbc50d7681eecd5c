/*
 * Adapts the TMG media endpoints to the MediaRepository contract: every call that goes through
 * mediaApi runs on the IO scheduler and maps API responses into app models, while file bytes are
 * streamed through mediaUploadApi from a URI opened with the context's ContentResolver. An upload
 * follows a set order: get upload info or upload URLs, stream the file whole or in parts, then
 * complete the upload or cancel it using its upload id. The overloads that take MediaUploadData
 * wrap the raw progress streams into MediaUploadStatus items and end with a completion item or an
 * Error item.
 */
package io.wondrous.sns.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.media.TmgMediaApi
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi
import io.wondrous.sns.api.tmg.media.request.TmgMediaItemsUploadRequest
import io.wondrous.sns.api.tmg.media.request.TmgMediaUploadCompleteRequest
import io.wondrous.sns.api.tmg.media.request.TmgUploadPartsRequest
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.Media
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.media.MediaItem
import io.wondrous.sns.data.model.media.MediaItemUploadRequest
import io.wondrous.sns.data.model.media.MediaUploadCompleteResult
import io.wondrous.sns.data.model.media.MediaUploadData
import io.wondrous.sns.data.model.media.MediaUploadInfo
import io.wondrous.sns.data.model.media.MediaUploadStatus
import io.wondrous.sns.data.model.media.UploadMultiPartProgress
import io.wondrous.sns.data.model.media.UploadMultipartResponse
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.tmg.media.toCursorPage
import io.wondrous.sns.data.tmg.media.toMediaUploadCompleteResult
import io.wondrous.sns.data.tmg.media.toMediaUploadInfoResults
import io.wondrous.sns.data.tmg.media.toTmgMediaItemUploadRequest
import io.wondrous.sns.data.tmg.media.toUploadMultiPartProgress
import io.wondrous.sns.data.tmg.media.toUploadMultipartResponse
import io.wondrous.sns.util.FileData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgMediaRepository @Inject constructor(
    private val mediaApi: TmgMediaApi,
    private val mediaUploadApi: TmgMediaUploadApi,
    private val context: Context
) : MediaRepository {

    /**
     * The media id must be a numeric MediaStore row id; no thumbnail for it fails the load.
     */
    override fun getThumbnail(media: Media): Flowable<Bitmap> =
        Single.fromCallable {
            // fromCallable defers the blocking MediaStore lookup until subscription, and because
            // no scheduler is set it runs on whichever thread subscribes.
            MediaStore.Images.Thumbnails.getThumbnail(
                context.contentResolver, media.id.toLong(), MediaStore.Images.Thumbnails.MINI_KIND, null
            ) ?: throw IllegalStateException("No bitmap created for media ${media.id}")
        }.toFlowable()

    override fun cancelMultipartUpload(uploadId: String): Completable {
        // Reports only success or failure; callers that must not fail use the private overload
        // below, which swallows errors.
        return mediaApi.cancelMultipartUpload(uploadId)
            .subscribeOn(Schedulers.io())
    }

    override fun completeMultiPartUpload(uploadId: String, uploadParts: List<String>): Observable<String> {
        // The part identifiers are sent wrapped in a request body, and only the location of the
        // assembled file is returned.
        return mediaApi.completeMultiPartUpload(uploadId, TmgUploadPartsRequest(uploadParts))
            .map { it.location }
            .subscribeOn(Schedulers.io())
    }

    override fun getMedia(
        userId: TmgUserId,
        provider: String,
        type: String,
        limit: Int,
        cursor: String?
    ): Flowable<CursorPage<MediaItem>> {
        // The cursor is forwarded unchanged, so paging depends on the caller passing back a cursor
        // from a previous CursorPage.
        return mediaApi.getMedia(userId.value, provider, type, limit, cursor)
            .map { it.toCursorPage() }
            .subscribeOn(Schedulers.io())
    }

    override fun getMediaUploadInfo(items: List<MediaItemUploadRequest>): Single<List<Result<MediaUploadInfo>>> {
        // Each app request maps one-to-one to an API request, and the response comes back as one
        // Result per item rather than a single failure for the batch.
        val tmgItems = items.map {
            it.toTmgMediaItemUploadRequest()
        }
        return mediaApi.getMediaUploadInfo(TmgMediaItemsUploadRequest(tmgItems))
            .map { it.toMediaUploadInfoResults() }
            .subscribeOn(Schedulers.io())
    }

    override fun getUploadMultipartUrls(
        provider: String,
        type: String,
        parts: Int,
        extension: String
    ): Observable<UploadMultipartResponse> {
        // The parts count and file extension are forwarded to the server as given; the mapped
        // response carries the upload URLs used by uploadFileByParts.
        return mediaApi.getUploadMultipartUrls(provider, type, parts, extension)
            .map { it.toUploadMultipartResponse() }
            .subscribeOn(Schedulers.io())
    }

    override fun getUploadSingleFileUrl(provider: String, type: String, extension: String): Observable<String> {
        // Only the URL is kept from the response; it becomes mediaUploadUrl for the single-file
        // upload.
        return mediaApi.getUploadUrl(provider, type, extension)
            .map { it.url }
            .subscribeOn(Schedulers.io())
    }

    override fun uploadFile(url: String, fileData: FileData): Flowable<Double> {
        // Flowable.using opens a fresh stream for each subscription and closes it when the upload
        // completes, fails or is disposed, so the stream is closed on every exit path.
        return Flowable.using(
            // Resource supplier
            {
                // fileData.path must be a URI string the ContentResolver can open; a null stream
                // fails with IllegalArgumentException, which arrives as onError.
                requireNotNull(context.contentResolver.openInputStream(Uri.parse(fileData.path)))
            },
            // Resource mapper
            {
                mediaUploadApi.uploadFile(url, fileData, it)
            },
            // Resource disposer
            {
                it.close()
            }
        ).subscribeOn(Schedulers.io())
    }

    override fun uploadFileByParts(urls: List<String>, fileData: FileData, chunkSizeInBytes: Long): Flowable<UploadMultiPartProgress> {
        // Uses the same open-and-close pattern as the single upload, with the stream handed to
        // mediaUploadApi together with the URL list and the chunk size.
        return Flowable.using(
            // Resource supplier
            {
                requireNotNull(context.contentResolver.openInputStream(Uri.parse(fileData.path)))
            },
            // Resource mapper
            {
                mediaUploadApi.uploadFile(urls, fileData, chunkSizeInBytes, it)
            },
            // Resource disposer
            {
                it.close()
            }
        )
            .map { it.toUploadMultiPartProgress() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Errors become a final Error item, so this stream never signals onError to its subscriber.
     */
    override fun uploadFile(uploadData: MediaUploadData.SingleFileUpload): Observable<MediaUploadStatus> {
        // The upload's fractions become InProgress items; once the stream completes,
        // CompleteFileUpload carries the URL with its query removed, so "a/b.jpg?sig=1" gives
        // "a/b.jpg".
        return uploadFile(uploadData.mediaUploadUrl, uploadData.fileData)
            .map<MediaUploadStatus> { MediaUploadStatus.InProgress(it) }
            .concatWith(Flowable.just(MediaUploadStatus.CompleteFileUpload(uploadData.mediaUploadUrl.substringBefore('?'))))
            .onErrorReturn { MediaUploadStatus.Error(it) }
            .toObservable()
    }

    override fun uploadFileByParts(
        uploadData: MediaUploadData.MultiPartUpload,
        chunkSizeInBytes: Long
    ): Observable<MediaUploadStatus> {
        // doOnCancel runs only when the subscriber disposes early, not on completion or error.
        // Since onErrorReturn sits after it, a failed upload is reported as Error without
        // cancelling on the server.
        return uploadFileByParts(uploadData.uploadUrls, uploadData.fileData, chunkSizeInBytes)
            .map<MediaUploadStatus> { p -> p.eTags?.let { MediaUploadStatus.CompleteMultiPartUpload(uploadData.uploadId, it) } ?: MediaUploadStatus.InProgress(p.progress) }
            // A cancelled upload is also cancelled on the server
            .doOnCancel { cancelMultipartUpload(uploadData) }
            .onErrorReturn { MediaUploadStatus.Error(it) }
            .toObservable()
    }

    override fun completeMediaUpload(uploadId: String, target: String, uploadParts: List<String>?): Single<MediaUploadCompleteResult> {
        return mediaApi.completeMediaUpload(uploadId, TmgMediaUploadCompleteRequest(target, uploadParts))
            .map { it.toMediaUploadCompleteResult() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The cancel request is fire-and-forget: its failure is ignored and its subscription is not
     * kept, so it is not tied to any caller's lifecycle.
     */
    private fun cancelMultipartUpload(data: MediaUploadData.MultiPartUpload) {
        cancelMultipartUpload(data.uploadId)
            .onErrorComplete()
            .subscribe()
    }
}
