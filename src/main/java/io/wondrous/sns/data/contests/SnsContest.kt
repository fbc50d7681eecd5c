package io.wondrous.sns.data.contests

import io.wondrous.sns.data.model.SnsTimedIconPlacement

/**
 * A contest between streamers or viewers of [networks], from [startTimeMs] to [endTimeMs]. Its
 * timer shows once less than [timeLeftToShowTimerMs] is left; a broadcast shows its position from
 * [streamMinStartPosition] on. [sweetSpotPositions] are the places marked as the sweet spot.
 */
data class SnsContest(
    val id: String,
    val name: String,
    val networks: List<String>,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val timeLeftToShowTimerMs: Long,
    val streamMinStartPosition: Int,
    val userType: SnsContestUserType,
    val style: SnsContestStyle,
    val awards: List<SnsContestAward>,
    val state: SnsContestState,
    val sweetSpotPositions: List<Int>,
    val placementInMode: SnsContestPlacementInMode
) {
    /** Where its icon shows: a viewers' contest at the bottom, a streamers' at the top. */
    val iconPlacement: SnsTimedIconPlacement
        get() = if (userType == SnsContestUserType.VIEWER) SnsTimedIconPlacement.BOTTOM else SnsTimedIconPlacement.TOP
}
