package io.wondrous.sns.data.model.nextdate

/**
 * The contestant a next-date or next-guest game moved on to, and how many wait after them.
 */
data class SnsNextDateContestantInfo(
    val userNetworkId: String,
    val streamClientId: String,
    val queueCount: Int
)
