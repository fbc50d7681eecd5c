package io.wondrous.sns.data.model

/**
 * A user who became a fan during one of the streamer's broadcasts.
 */
data class SnsStreamNewFanData(
    val userId: String,
    val userName: String,
    val photo: String?,
    val location: SnsLocation
)
