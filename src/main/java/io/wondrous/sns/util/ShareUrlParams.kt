package io.wondrous.sns.util

/**
 * What a share link of a stream is built from: the streamer's user object id and, when known, the
 * streamer's name.
 */
data class ShareUrlParams(
    val userObjectId: String,
    val name: String?
)
