package io.wondrous.sns.data.model.media

/**
 * The answer to a completed media upload: the media's id and url.
 */
data class MediaUploadCompleteResult(val mediaId: String, val url: String)
