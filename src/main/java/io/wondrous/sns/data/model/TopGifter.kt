package io.wondrous.sns.data.model

/**
 * A viewer who sent gifts in a broadcast, with the diamonds those gifts were worth.
 */
data class TopGifter(
    val userDetails: SnsUserDetails,
    val totalDiamonds: Long
)
