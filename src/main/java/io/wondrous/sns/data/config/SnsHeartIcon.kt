package io.wondrous.sns.data.config

/**
 * The images of the hearts floating up a stream: [sender] for the current user's own hearts,
 * [other] for everyone else's. Either may be missing.
 */
data class SnsHeartIcon(
    val sender: String?,
    val other: String?
)
