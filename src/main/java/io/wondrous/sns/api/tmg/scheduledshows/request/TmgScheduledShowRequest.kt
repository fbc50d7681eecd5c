package io.wondrous.sns.api.tmg.scheduledshows.request

/**
 * A show to schedule, or the new fields of a scheduled one.
 */
data class TmgScheduledShowRequest(
    val title: String,
    val description: String,
    val startTimestamp: Long
)
