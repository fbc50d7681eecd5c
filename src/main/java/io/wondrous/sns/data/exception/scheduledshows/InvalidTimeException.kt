package io.wondrous.sns.data.exception.scheduledshows

/**
 * Error: invalid time.
 */
class InvalidTimeException : ScheduledShowsException(null)
