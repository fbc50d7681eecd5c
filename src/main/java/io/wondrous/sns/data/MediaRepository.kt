/*
 * Declares media listing, thumbnails and uploads as RxJava streams. Uploads take one of two paths.
 * The first fetches a single-file URL and uploads the file to it. The second fetches part URLs,
 * uploads the file in chunks of a given byte size, and then completes or cancels the upload by its
 * uploadId. Overloads of uploadFile and uploadFileByParts accept either raw URLs with FileData or
 * MediaUploadData, and report progress as Double values or as status objects.
 */
package io.wondrous.sns.data

import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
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
import io.wondrous.sns.util.FileData

interface MediaRepository {

    /**
     * cursor defaults to null, and limit and type have no default, so every call states the page
     * size.
     */
    fun getMedia(
        userId: TmgUserId,
        provider: String,
        type: String,
        limit: Int,
        cursor: String? = null
    ): Flowable<CursorPage<MediaItem>>

    /**
     * The device's thumbnail of [media], a MediaStore image.
     */
    fun getThumbnail(media: Media): Flowable<Bitmap>

    /**
     * Results come back as a List of Result values, so outcomes can be reported item by item
     * instead of failing the whole Single.
     */
    fun getMediaUploadInfo(
        items: List<MediaItemUploadRequest>
    ): Single<List<Result<MediaUploadInfo>>>

    /**
     * Start the multi-part upload process
     */
    fun getUploadMultipartUrls(provider: String, type: String, parts: Int, extension: String): Observable<UploadMultipartResponse>

    /**
     * Once all parts have been uploaded, use this to complete the upload
     */
    fun completeMultiPartUpload(uploadId: String, uploadParts: List<String>): Observable<String>

    /**
     * Get url for uploading with only one file
     */
    fun getUploadSingleFileUrl(provider: String, type: String, extension: String): Observable<String>

    /**
     * Emits Double values as a Flowable while sending fileData to the given URL. The overload
     * below instead takes a MediaUploadData.SingleFileUpload and emits MediaUploadStatus.
     */
    fun uploadFile(url: String, fileData: FileData): Flowable<Double>

    /**
     * Cancels the multi-part file upload process
     */
    fun cancelMultipartUpload(uploadId: String): Completable

    fun uploadFile(uploadData: MediaUploadData.SingleFileUpload): Observable<MediaUploadStatus>

    /**
     * chunkSizeInBytes is a Long and sets how the file is split across the multi-part upload.
     */
    fun uploadFileByParts(uploadData: MediaUploadData.MultiPartUpload, chunkSizeInBytes: Long): Observable<MediaUploadStatus>

    /**
     * uploadParts defaults to null, so a call for a single-file upload can omit it, while a
     * multi-part completion passes its part list.
     */
    fun completeMediaUpload(uploadId: String, target: String, uploadParts: List<String>? = null): Single<MediaUploadCompleteResult>

    fun uploadFileByParts(urls: List<String>, fileData: FileData, chunkSizeInBytes: Long): Flowable<UploadMultiPartProgress>
}
