package io.wondrous.sns.data.model.media

/**
 * Why an upload could not be made: the file is larger than the server takes ([FileSizeExceeded]),
 * the media was uploaded before ([MediaAlreadyExists]) or the server answered with an HTTP error
 * ([MediaUploadHttpException]).
 */
sealed class MediaUploadException(message: String? = null) : Exception(message) {

    class FileSizeExceeded(val sizeLimitBytes: Long) :
        MediaUploadException("File size exceeds the limit of $sizeLimitBytes bytes")

    class MediaAlreadyExists : MediaUploadException("Media already exists")

    class MediaUploadHttpException(val exceptionCode: Int, message: String? = null) :
        MediaUploadException(message)
}
