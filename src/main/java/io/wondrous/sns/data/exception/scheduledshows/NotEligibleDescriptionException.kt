package io.wondrous.sns.data.exception.scheduledshows

/**
 * Error: not eligible description.
 */
class NotEligibleDescriptionException : ScheduledShowsException(null)
