package io.wondrous.sns.data.exception.scheduledshows

/**
 * Error: not eligible rank.
 */
class NotEligibleRankException : ScheduledShowsException(null)
