package io.wondrous.sns.data.exception.scheduledshows

/**
 * Error: the weekly show limit is reached until [limitResetsTimestamp].
 */
class WeeklyShowLimitException(val limitResetsTimestamp: Long) : ScheduledShowsException(null)
