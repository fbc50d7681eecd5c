package io.wondrous.sns.broadcast

/**
 * The experience [rewardAmount] that the streamer [streamerId] granted the current user by
 * levelling up, with the streamer's level badge and its group's tint.
 */
data class LevelsUserGrantedReward(
    val streamerId: String,
    val rewardAmount: Long,
    val streamerBadgeUrl: String?,
    val levelGroupTintColor: Int
)
