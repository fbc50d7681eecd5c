/*
 * Extension functions that map the media API's requests and responses to the library's models and
 * back. Upload info is converted item by item: each item becomes its own success or failure
 * Result, so one bad item never fails the others. An error reported by the server becomes a typed
 * MediaUploadException, while a missing id or url becomes a failure with a message. The remaining
 * functions copy fields across one to one.
 */
package io.wondrous.sns.data.tmg.media

import io.wondrous.sns.api.tmg.media.request.TmgMediaItemUploadRequest
import io.wondrous.sns.api.tmg.media.response.TmgMediaPage
import io.wondrous.sns.api.tmg.media.response.TmgMediaUploadCompleteResponse
import io.wondrous.sns.api.tmg.media.response.TmgMediaUploadError
import io.wondrous.sns.api.tmg.media.response.TmgMediaUploadInfoItem
import io.wondrous.sns.api.tmg.media.response.TmgMediaUploadInfoResponse
import io.wondrous.sns.api.tmg.media.response.TmgUploadMultipartResponse
import io.wondrous.sns.api.tmg.media.response.TmgUploadPartsProgress
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.media.MediaItem
import io.wondrous.sns.data.model.media.MediaItemUploadRequest
import io.wondrous.sns.data.model.media.MediaUploadCompleteResult
import io.wondrous.sns.data.model.media.MediaUploadException
import io.wondrous.sns.data.model.media.MediaUploadInfo
import io.wondrous.sns.data.model.media.UploadMultiPartProgress
import io.wondrous.sns.data.model.media.UploadMultipartResponse
import io.wondrous.sns.data.rx.Result

/**
 * A null item list gives an empty page; the cursor and total pass through unchanged.
 */
fun TmgMediaPage.toCursorPage(): CursorPage<MediaItem> =
    CursorPage(items.orEmpty().map { MediaItem(it.id, it.url) }, cursor, total)

/**
 * Fields are passed by position in the order the API request's constructor takes them, so swapping
 * two fields of the same type would still compile.
 */
fun MediaItemUploadRequest.toTmgMediaItemUploadRequest(): TmgMediaItemUploadRequest =
    TmgMediaItemUploadRequest(name, fileSize, isPrivate, md5, fileParts, mediaProvider, mediaType)

/** One result an item, in the order of the request. */
fun TmgMediaUploadInfoResponse.toMediaUploadInfoResults(): List<Result<MediaUploadInfo>> =
    items.map { it.toMediaUploadInfoResult() }

private fun TmgMediaUploadInfoItem.toMediaUploadInfoResult(): Result<MediaUploadInfo> {
    // A reported error takes precedence: an item with an error fails even if its ids and urls are
    // present.
    error?.let { return Result.fail(it.toMediaUploadException()) }
    val mediaId = mediaId ?: return Result.fail("No media id for the upload")
    val uploadId = uploadId ?: return Result.fail("No upload id for the upload")
    // A null url list and an empty one are treated the same way, as nothing to upload to.
    val urls = urls.orEmpty()
    if (urls.isEmpty()) return Result.fail("No upload url for media $mediaId")
    // The multipart flag only picks the subtype; both subtypes carry the same media id, upload id
    // and url list.
    return Result.success(
        if (multipart) MediaUploadInfo.MultipartUpload(mediaId, uploadId, urls)
        else MediaUploadInfo.SingleUpload(mediaId, uploadId, urls)
    )
}

/**
 * The checks run in order. An error that has a size limit becomes FileSizeExceeded even when its
 * type is media_already_exists, and anything else falls through to the HTTP exception with its
 * code and message.
 */
private fun TmgMediaUploadError.toMediaUploadException(): MediaUploadException = when {
    sizeLimit != null -> MediaUploadException.FileSizeExceeded(sizeLimit)
    type == "media_already_exists" -> MediaUploadException.MediaAlreadyExists()
    else -> MediaUploadException.MediaUploadHttpException(code, message)
}

/**
 * Each of the remaining converters copies its response's fields positionally into the matching
 * library model.
 */
fun TmgUploadMultipartResponse.toUploadMultipartResponse(): UploadMultipartResponse =
    UploadMultipartResponse(uploadId, urls)

fun TmgUploadPartsProgress.toUploadMultiPartProgress(): UploadMultiPartProgress =
    UploadMultiPartProgress(progress, eTags)

fun TmgMediaUploadCompleteResponse.toMediaUploadCompleteResult(): MediaUploadCompleteResult =
    MediaUploadCompleteResult(mediaId, url)
