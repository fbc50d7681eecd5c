package io.wondrous.sns.data.exception.scheduledshows

/**
 * Error: invalid date.
 */
class InvalidDateException : ScheduledShowsException(null)
