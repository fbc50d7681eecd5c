package io.wondrous.sns.feed2.model

/**
 * The two broadcasts of one battle, left then right.
 */
data class BattleUserVideoFeedItem(
    val battleLeftVideoItem: UserVideoFeedItem,
    val battleRightVideoItem: UserVideoFeedItem
)
