package io.wondrous.sns.api.tmg.exception.scheduledshows

/**
 * Which scheduling limit the user has reached.
 */
enum class ScheduledShowsLimitsEnum {
    DAILY_LIMIT,
    WEEKLY_LIMIT,
    NOT_ELIGIBLE_RANK,
    ALREADY_SCHEDULED
}
