package io.wondrous.sns.api.tmg.nextguest.response

/**
 * Where a viewer stands in a next-guest game: whether they took part, whether the streamer made
 * them a favourite, and their place in the queue.
 */
data class TmgNextGuestClientStatusResponse(
    val wasParticipant: Boolean?,
    val isFavorited: Boolean?,
    val numberInQueue: Int
)
