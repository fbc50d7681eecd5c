package io.wondrous.sns.api.tmg.nextdate.response

/**
 * Where a viewer stands in a next-date game: whether they took part, their place in the queue and
 * the offer to skip the line.
 */
data class TmgNextDateClientStatusResponse(
    val wasParticipant: Boolean,
    val numberInQueue: Int,
    val skipLine: TmgSkipLine
)
