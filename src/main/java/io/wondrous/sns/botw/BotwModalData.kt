package io.wondrous.sns.botw

import io.wondrous.sns.data.model.BotwRank

/**
 * What the "broadcaster of the week" congratulations dialog shows: the streamer's name, the rank
 * won and their large profile picture.
 */
data class BotwModalData(
    val name: String?,
    val rank: BotwRank,
    val profilePicUrl: String?
)
