package io.wondrous.sns.data.model

/**
 * A user who gave in one of the streamer's broadcasts, with the diamonds they gave in it.
 */
data class SnsTopGifter(
    val userId: String,
    val fullName: String,
    val photo: ProfilePhoto,
    val location: SnsLocation,
    val diamondsInStream: Long
)
