package io.wondrous.sns.api.tmg.exception.scheduledshows

/**
 * One error of a refused show; [weeks] is how far ahead a show may be scheduled, sent with
 * ADVANCED_SCHEDULING.
 */
data class TmgScheduledShowsException(
    val type: BadRequestEnum,
    val weeks: Int?
)
