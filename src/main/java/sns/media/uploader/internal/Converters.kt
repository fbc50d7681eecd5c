/*
 * Turns local file metadata into upload requests, then pairs the server's returned upload info
 * with that metadata to build per-item upload data, either single-URL or multipart.
 */
package sns.media.uploader.internal

import io.wondrous.sns.data.model.media.MediaItemUploadRequest
import io.wondrous.sns.data.model.media.MediaUploadData
import io.wondrous.sns.data.model.media.MediaUploadInfo
import io.wondrous.sns.data.model.media.MediaUploadItems
import io.wondrous.sns.util.FileData
import io.wondrous.sns.util.getMediaType

internal fun FileData.convertToMediaUploadRequest(mediaProvider: String): MediaItemUploadRequest {
    // A missing name or MD5 throws IllegalArgumentException, because the request cannot be built
    // without either.
    val name = name ?: throw IllegalArgumentException("File name is a required parameter for MediaItemUploadRequest")
    val md5 = md5 ?: throw IllegalArgumentException("File MD5 hash is a required parameter for MediaItemUploadRequest")
    return MediaItemUploadRequest(
        name = name,
        fileSize = sizeInBytes,
        isPrivate = isPrivate,
        md5 = md5,
        fileParts = parts,
        mediaProvider = mediaProvider,
        mediaType = getMediaType(mimeType = mimeType)
    )
}

/**
 * Does the same mapping for one item, reading its ids and URLs from mediaItemInfo.
 */
internal fun MediaUploadItem.toMediaUploadItemData() = MediaUploadItemData(
    mediaId = mediaItemInfo.mediaId,
    uploadId = mediaItemInfo.uploadId,
    mediaUploadData = when (mediaItemInfo) {
        is MediaUploadInfo.SingleUpload -> MediaUploadData.SingleFileUpload(mediaUploadUrl = mediaItemInfo.urls.first(), fileData = fileData)
        is MediaUploadInfo.MultipartUpload -> MediaUploadData.MultiPartUpload(
            uploadId = mediaItemInfo.uploadId,
            uploadUrls = mediaItemInfo.urls,
            fileData = fileData
        )
    }
)

internal fun MediaUploadItems.toMediaUploadItemDataList(): List<MediaUploadItemData> {
    val uploadDataList = mediaItems.mapIndexed { index, mediaUploadInfo ->
        val fileData = fileDataItems[index]
        // Any info type other than these two maps to null and is then removed by filterNotNull, so
        // the result can be shorter than mediaItems.
        when (mediaUploadInfo) {
            is MediaUploadInfo.SingleUpload -> MediaUploadData.SingleFileUpload(mediaUploadUrl = mediaUploadInfo.urls.first(), fileData = fileData)
            is MediaUploadInfo.MultipartUpload -> MediaUploadData.MultiPartUpload(
                uploadId = mediaUploadInfo.uploadId,
                uploadUrls = mediaUploadInfo.urls,
                fileData = fileData
            )
            else -> null
        }?.let {
            MediaUploadItemData(
                mediaId = mediaUploadInfo.mediaId,
                uploadId = mediaUploadInfo.uploadId,
                mediaUploadData = it
            )
        }
    }.filterNotNull()
    return uploadDataList
}
