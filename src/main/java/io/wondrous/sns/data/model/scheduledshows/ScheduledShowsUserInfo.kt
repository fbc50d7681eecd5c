package io.wondrous.sns.data.model.scheduledshows

/**
 * How many shows the user may schedule a day and a week, and how many they scheduled this week.
 */
data class ScheduledShowsUserInfo(
    val dailyLimit: Int,
    val weeklyLimit: Int,
    val weeklyScheduledShowsCount: Int
)
