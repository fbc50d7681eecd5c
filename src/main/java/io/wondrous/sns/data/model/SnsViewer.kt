package io.wondrous.sns.data.model

/**
 * A user who watched one of the streamer's broadcasts.
 */
data class SnsViewer(
    val userId: String,
    val fullName: String,
    val photo: ProfilePhoto,
    val location: SnsLocation
)
