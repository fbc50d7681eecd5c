package io.wondrous.sns.data.exception.scheduledshows

/**
 * Error: not eligible title.
 */
class NotEligibleTitleException : ScheduledShowsException(null)
