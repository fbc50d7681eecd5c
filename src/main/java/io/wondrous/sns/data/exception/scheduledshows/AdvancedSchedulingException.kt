package io.wondrous.sns.data.exception.scheduledshows

/**
 * Error: a show can be scheduled at most [weeks] weeks ahead.
 */
class AdvancedSchedulingException(val weeks: Int) : ScheduledShowsException(null)
