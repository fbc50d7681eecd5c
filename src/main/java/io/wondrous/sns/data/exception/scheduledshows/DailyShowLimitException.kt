package io.wondrous.sns.data.exception.scheduledshows

/**
 * Error: the daily show limit is reached until [limitResetsTimestamp].
 */
class DailyShowLimitException(val limitResetsTimestamp: Long) : ScheduledShowsException(null)
