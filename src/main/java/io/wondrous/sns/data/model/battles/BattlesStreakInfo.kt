package io.wondrous.sns.data.model.battles

/**
 * The win streak of [userId]: [count] battles in a row, [milestoneReached] when that count is a
 * milestone, and [busterUserId] the one who ended it, if anyone did.
 */
data class BattlesStreakInfo(
    val userId: String,
    val count: Int,
    val milestoneReached: Boolean,
    val busterUserId: String?
)
