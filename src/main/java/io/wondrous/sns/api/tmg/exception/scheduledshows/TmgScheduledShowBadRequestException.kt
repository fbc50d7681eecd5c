package io.wondrous.sns.api.tmg.exception.scheduledshows

/**
 * The server refused a show for the [exceptions] it lists.
 */
data class TmgScheduledShowBadRequestException(
    val exceptions: List<TmgScheduledShowsException>
) : Throwable()
