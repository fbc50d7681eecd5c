package io.wondrous.sns.data.model.media

/**
 * Where an upload stands: how far it got ([InProgress]), done ([CompleteFileUpload] with
 * the url of the media, [CompleteMultiPartUpload] with the etags of the parts, in order) or
 * failed ([Error]).
 */
sealed class MediaUploadStatus {

    data class InProgress(val progress: Double) : MediaUploadStatus()

    data class CompleteFileUpload(val mediaUrl: String) : MediaUploadStatus()

    data class CompleteMultiPartUpload(val uploadId: String, val eTags: List<String>) : MediaUploadStatus()

    data class Error(val error: Throwable) : MediaUploadStatus()
}
