package io.wondrous.sns.botw

import io.wondrous.sns.data.model.BotwRank

/**
 * What the broadcaster-of-the-week congratulations show: the user's name, the rank reached and
 * the user's large profile picture.
 */
data class BotwModalData(
    val fullName: String?,
    val rank: BotwRank,
    val profilePicLarge: String?
)
