package io.wondrous.sns.api.tmg.exception.scheduledshows

/**
 * The server refused a show because of the limits it lists.
 */
data class TmgScheduledShowsLimitExceptions(
    val exceptions: List<TmgScheduledShowsLimitException>
) : Throwable()

/**
 * One reached limit; [limitResetsTimestamp] is when a daily or weekly limit resets.
 */
data class TmgScheduledShowsLimitException(
    val type: ScheduledShowsLimitsEnum,
    val limitResetsTimestamp: Long?
)
