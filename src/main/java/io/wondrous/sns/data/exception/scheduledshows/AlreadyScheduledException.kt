package io.wondrous.sns.data.exception.scheduledshows

/**
 * Error: already scheduled.
 */
class AlreadyScheduledException : ScheduledShowsException(null)
