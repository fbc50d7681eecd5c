package io.wondrous.sns.api.tmg.scheduledshows.model

/**
 * How many shows the user may schedule a day and a week, and how many this week holds.
 */
data class TmgScheduledShowsUserInfo(
    val dailyLimit: Int,
    val weeklyLimit: Int,
    val weeklyScheduledShowsCount: Int
)
