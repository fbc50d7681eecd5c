package io.wondrous.sns.data.model.media

/**
 * Where one file is uploaded to: the media id it gets, the upload's id, and the url of the whole
 * file or one url a part.
 */
sealed class MediaUploadInfo {

    abstract val mediaId: String
    abstract val uploadId: String
    abstract val urls: List<String>

    data class SingleUpload(
        override val mediaId: String,
        override val uploadId: String,
        override val urls: List<String>
    ) : MediaUploadInfo()

    data class MultipartUpload(
        override val mediaId: String,
        override val uploadId: String,
        override val urls: List<String>
    ) : MediaUploadInfo()
}
