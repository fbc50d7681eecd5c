package io.wondrous.sns.data.model

import sns.live.subs.data.SubscriberBadgeUrl

/**
 * One entry of a top fans leaderboard: the fan's score, who they are, their pill and place, and
 * the subscriber badge to show when they subscribe.
 */
data class SnsTopFansLeaderboardViewer(
    val score: Long,
    val userDetails: SnsUserDetails?,
    val pillType: SnsPillType,
    val position: Int?,
    val subsBadgeUrl: SubscriberBadgeUrl?,
    val badgeType: String?
)
