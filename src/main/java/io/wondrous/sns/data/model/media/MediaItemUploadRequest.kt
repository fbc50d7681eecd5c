package io.wondrous.sns.data.model.media

/**
 * Asks where a file may be uploaded to: the file's name, size, md5 hash and number of parts, and
 * the media provider and type it is uploaded as.
 */
data class MediaItemUploadRequest(
    val name: String,
    val fileSize: Long,
    val isPrivate: Boolean,
    val md5: String,
    val fileParts: Int?,
    val mediaProvider: String,
    val mediaType: String
)
